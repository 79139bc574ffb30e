package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of one top_rank_comic_list_adapter_layout row; every child is required.
 */
public final class TopRankComicItemBinding {
    public final ConstraintLayout rootView;
    public final RoundedImageView ivCover;
    public final ImageView ivCrown;
    public final LinearLayout llIndex;
    public final TextView tvCategories;
    public final TextView tvComicName;
    public final TextView tvIndex;

    public TopRankComicItemBinding(ConstraintLayout rootView, RoundedImageView ivCover,
            ImageView ivCrown, LinearLayout llIndex, TextView tvCategories, TextView tvComicName,
            TextView tvIndex) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivCrown = ivCrown;
        this.llIndex = llIndex;
        this.tvCategories = tvCategories;
        this.tvComicName = tvComicName;
        this.tvIndex = tvIndex;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException with the first missing id; a layout variant that drops ivCrown
     * or llIndex fails here rather than later.
     */
    public static TopRankComicItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.ivCover;
            // Typed as RoundedImageView, so the view with this id must be that class or the
            // assignment throws ClassCastException.
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivCrown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.llIndex;
            LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
            if (llIndex == null) {
                break missingId;
            }

            id = R.id.tvCategories;
            TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
            if (tvCategories == null) {
                break missingId;
            }

            id = R.id.tvComicName;
            TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
            if (tvComicName == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            // The root itself is cast without lookup; a different root type throws
            // ClassCastException.
            return new TopRankComicItemBinding((ConstraintLayout) rootView, ivCover, ivCrown,
                    llIndex, tvCategories, tvComicName, tvIndex);
        }
        // Only reached via break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached so the row can be handed to a list adapter without attaching, then binds.
     */
    public static TopRankComicItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_rank_comic_list_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
