package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for donation_by_user_adapter_layout.xml
 */
public final class DonationByUserAdapterBinding {
    /**
     * Root of the row layout; the views below are children found by ID in bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGift;
    /**
     * CircleImageView, so the layout must declare that exact class for ivProfile.
     */
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvChapter;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    public DonationByUserAdapterBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivGift,
                                        @NonNull CircleImageView ivProfile,
                                        @NonNull TextView tvAmount,
                                        @NonNull TextView tvChapter,
                                        @NonNull TextView tvCoins,
                                        @NonNull TextView tvComment,
                                        @NonNull TextView tvName,
                                        @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.ivProfile = ivProfile;
        this.tvAmount = tvAmount;
        this.tvChapter = tvChapter;
        this.tvCoins = tvCoins;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DonationByUserAdapterBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so each failure message reports the right one.
        int id;
        id = R.id.ivGift;
        ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivGift == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ivProfile;
        // The cast fails unless the layout uses CircleImageView for this ID.
        CircleImageView ivProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivProfile == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvAmount;
        TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvChapter;
        TextView tvChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvChapter == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvCoins;
        TextView tvCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCoins == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvComment;
        TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvComment == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvTime;
        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Casts the root, so the layout's top element must be a ConstraintLayout.
        return new DonationByUserAdapterBinding((ConstraintLayout) rootView, ivGift, ivProfile, tvAmount,
                tvChapter, tvCoins, tvComment, tvName, tvTime);
    }

    @NonNull
    public static DonationByUserAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflated with attach false; the parent is only used for layout params.
        View root = inflater.inflate(R.layout.donation_by_user_adapter_layout, parent, false);
        // Adding by hand needs a non-null parent; a null parent here throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws after the row is already added
        // to the parent.
        return bind(root);
    }
}
