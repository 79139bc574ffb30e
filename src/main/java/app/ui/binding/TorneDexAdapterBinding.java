package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for read_free_adapter_layout.xml
 */
public final class TorneDexAdapterBinding {
    /**
     * Root of a read-free list item; all children below are required.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView contentRate;
    /**
     * RoundedImageView, so the layout must use that class for ivCover.
     */
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final TextView tvComicName;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvTagBadge;
    @NonNull
    public final TextView tvTagPromotion;
    @NonNull
    public final TextView tvTagUpdate;

    public TorneDexAdapterBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView contentRate,
                                  @NonNull RoundedImageView ivCover,
                                  @NonNull TextView tvComicName,
                                  @NonNull TextView tvDiscount,
                                  @NonNull TextView tvTagBadge,
                                  @NonNull TextView tvTagPromotion,
                                  @NonNull TextView tvTagUpdate) {
        this.rootView = rootView;
        this.contentRate = contentRate;
        this.ivCover = ivCover;
        this.tvComicName = tvComicName;
        this.tvDiscount = tvDiscount;
        this.tvTagBadge = tvTagBadge;
        this.tvTagPromotion = tvTagPromotion;
        this.tvTagUpdate = tvTagUpdate;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorneDexAdapterBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error names the right ID.
        int id;
        id = R.id.contentRate;
        ImageView contentRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (contentRate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivCover;
        // The cast requires RoundedImageView for this ID in the layout, or throws
        // ClassCastException.
        RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvComicName;
        TextView tvComicName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvComicName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvDiscount;
        TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDiscount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTagBadge;
        TextView tvTagBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTagBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTagPromotion;
        TextView tvTagPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTagPromotion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTagUpdate;
        TextView tvTagUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTagUpdate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Arguments follow the constructor's order; the five text views share a type, so swapping
        // two would still compile.
        return new TorneDexAdapterBinding((ConstraintLayout) rootView, contentRate, ivCover, tvComicName,
                tvDiscount, tvTagBadge, tvTagPromotion, tvTagUpdate);
    }

    @NonNull
    public static TorneDexAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated without attaching so that bind sees the item's own root.
        View root = inflater.inflate(R.layout.read_free_adapter_layout, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after the attach, so a bind failure leaves the view already added.
        return bind(root);
    }
}
