package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the children of the review_dialog layout.
 */
public final class ReviewDialogBinding {

    public final CardView cvMain;

    public final ImageView ivClose;

    public final ImageView ivProfile;

    public final RatingBar rbStar;

    public final ConstraintLayout rootView;

    public final TextView tvTitle;

    public ReviewDialogBinding(ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, ImageView imageView2, RatingBar ratingBar, TextView textView) {
        this.rootView = constraintLayout;
        this.cvMain = cardView;
        this.ivClose = imageView;
        this.ivProfile = imageView2;
        this.rbStar = ratingBar;
        this.tvTitle = textView;
    }

    // Looks up every required child view; throws naming the first one missing.
    public static ReviewDialogBinding bind(View view) {
        // id tracks the lookup in progress, so the exception below reports the first missing
        // child.
        int id = R.id.cvMain;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.ivClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ivProfile;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.rbStar;
                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
                    if (ratingBar != null) {
                        id = R.id.tvTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout only here, so a root of another
                            // type throws ClassCastException once every child is found.
                            return new ReviewDialogBinding((ConstraintLayout) view, cardView, imageView, imageView2, ratingBar, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReviewDialogBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach false returns a detached root. This suits a dialog that sets
        // its own content view.
        return inflate(layoutInflater, null, false);
    }

    public static ReviewDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached and added manually when asked. Passing true
        // with a null viewGroup throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.review_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
