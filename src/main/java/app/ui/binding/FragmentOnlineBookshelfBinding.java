package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_online_bookshelf.xml
 */
public final class FragmentOnlineBookshelfBinding {
    /**
     * Root of the bookshelf screen; all fields below are required children.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * ConstraintLayout container; the cast in bind fails if the layout changes its type.
     */
    @NonNull
    public final ConstraintLayout clNoInternet;
    @NonNull
    public final FrameLayout flBookshelf;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView ivLastAdded;
    @NonNull
    public final ImageView ivLastUpdate;
    @NonNull
    public final ImageView ivPurchased;
    @NonNull
    public final LinearLayout llLastAdded;
    @NonNull
    public final LinearLayout llLastUpdate;
    @NonNull
    public final LinearLayout llPurchased;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvLastAdded;
    @NonNull
    public final TextView tvLastUpdate;
    @NonNull
    public final TextView tvPurchased;
    /**
     * Kept as a plain View, so any view class is accepted for vLine.
     */
    @NonNull
    public final View vLine;

    public FragmentOnlineBookshelfBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoInternet, @NonNull FrameLayout flBookshelf, @NonNull ImageView iv1, @NonNull ImageView ivLastAdded, @NonNull ImageView ivLastUpdate, @NonNull ImageView ivPurchased, @NonNull LinearLayout llLastAdded, @NonNull LinearLayout llLastUpdate, @NonNull LinearLayout llPurchased, @NonNull TextView tvError, @NonNull TextView tvLastAdded, @NonNull TextView tvLastUpdate, @NonNull TextView tvPurchased, @NonNull View vLine) {
        this.rootView = rootView;
        this.clNoInternet = clNoInternet;
        this.flBookshelf = flBookshelf;
        this.iv1 = iv1;
        this.ivLastAdded = ivLastAdded;
        this.ivLastUpdate = ivLastUpdate;
        this.ivPurchased = ivPurchased;
        this.llLastAdded = llLastAdded;
        this.llLastUpdate = llLastUpdate;
        this.llPurchased = llPurchased;
        this.tvError = tvError;
        this.tvLastAdded = tvLastAdded;
        this.tvLastUpdate = tvLastUpdate;
        this.tvPurchased = tvPurchased;
        this.vLine = vLine;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentOnlineBookshelfBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the message always matches the view that failed.
        int id;
        id = R.id.clNoInternet;
        // A wrong view class for any ID throws ClassCastException instead of the missing-view
        // error.
        ConstraintLayout clNoInternet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clNoInternet == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.flBookshelf;
        FrameLayout flBookshelf = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flBookshelf == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.iv1;
        ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iv1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ivLastAdded;
        ImageView ivLastAdded = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLastAdded == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ivLastUpdate;
        ImageView ivLastUpdate = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLastUpdate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ivPurchased;
        ImageView ivPurchased = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPurchased == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.llLastAdded;
        LinearLayout llLastAdded = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llLastAdded == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.llLastUpdate;
        LinearLayout llLastUpdate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llLastUpdate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.llPurchased;
        LinearLayout llPurchased = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llPurchased == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvError;
        TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvLastAdded;
        TextView tvLastAdded = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLastAdded == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvLastUpdate;
        TextView tvLastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLastUpdate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvPurchased;
        TextView tvPurchased = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPurchased == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.vLine;
        // No cast here, so only a missing vLine can fail this lookup.
        View vLine = ViewBindings.findChildViewById(rootView, id);
        if (vLine == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Argument order must match the constructor's parameter order, since many arguments share
        // a type.
        return new FragmentOnlineBookshelfBinding((ConstraintLayout) rootView, clNoInternet, flBookshelf, iv1, ivLastAdded, ivLastUpdate, ivPurchased, llLastAdded, llLastUpdate, llPurchased, tvError, tvLastAdded, tvLastUpdate, tvPurchased, vLine);
    }

    @NonNull
    public static FragmentOnlineBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so bind receives the layout root.
        View view = inflater.inflate(R.layout.fragment_online_bookshelf, parent, false);
        // attachToParent requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
