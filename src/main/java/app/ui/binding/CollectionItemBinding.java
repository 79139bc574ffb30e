package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the eleven required children of collection_item_adapter; bind guarantees each is non-null.
 */
public final class CollectionItemBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout clImage;

    public final RoundedImageView ivComicImage;

    public final RoundedImageView ivRate;

    public final TextView tvAuthor;

    public final TextView tvCategory;

    public final TextView tvComicName;

    public final TextView tvDescription;

    public final TextView tvDiscount;

    public final TextView tvTag;

    public final TextView tvTagBadge;

    public final TextView tvTagPromotion;

    public CollectionItemBinding(ConstraintLayout root, ConstraintLayout clImage,
                                 RoundedImageView ivComicImage, RoundedImageView ivRate,
                                 TextView tvAuthor, TextView tvCategory, TextView tvComicName,
                                 TextView tvDescription, TextView tvDiscount, TextView tvTag,
                                 TextView tvTagBadge, TextView tvTagPromotion) {
        this.root = root;
        this.clImage = clImage;
        this.ivComicImage = ivComicImage;
        this.ivRate = ivRate;
        this.tvAuthor = tvAuthor;
        this.tvCategory = tvCategory;
        this.tvComicName = tvComicName;
        this.tvDescription = tvDescription;
        this.tvDiscount = tvDiscount;
        this.tvTag = tvTag;
        this.tvTagBadge = tvTagBadge;
        this.tvTagPromotion = tvTagPromotion;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Adds to parent only after inflating detached, so bind gets the item root; a null parent with
     * attachToParent true throws.
     */
    public static CollectionItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collection_item_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CollectionItemBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // Eleven lookups run in this order and the first null ends the block, so one missing view
        // hides any later missing ones.
        missingId: {

            id = R.id.clImage;
            ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
            if (clImage == null) {
                break missingId;
            }

            id = R.id.ivComicImage;
            // ivComicImage and ivRate are RoundedImageView; a plain ImageView under these IDs
            // would break the assignment.
            RoundedImageView ivComicImage = ViewBindings.findChildViewById(rootView, id);
            if (ivComicImage == null) {
                break missingId;
            }

            id = R.id.ivRate;
            RoundedImageView ivRate = ViewBindings.findChildViewById(rootView, id);
            if (ivRate == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvComicName;
            TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
            if (tvComicName == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTagBadge;
            TextView tvTagBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvTagBadge == null) {
                break missingId;
            }

            id = R.id.tvTagPromotion;
            TextView tvTagPromotion = ViewBindings.findChildViewById(rootView, id);
            if (tvTagPromotion == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; several adjacent
            // parameters share type TextView, so a swap compiles silently.
            return new CollectionItemBinding((ConstraintLayout) rootView, clImage, ivComicImage,
                    ivRate, tvAuthor, tvCategory, tvComicName, tvDescription, tvDiscount, tvTag,
                    tvTagBadge, tvTagPromotion);
        }
        // Only reached after a break, so id always holds the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
