package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one recommended comic item: cover, content rate image, name, discount and three tag
 * texts.
 */
public final class ComicRecommendedAdapterLayoutBinding {
    public final ConstraintLayout root;

    public final ImageView contentRateImage;

    public final RoundedImageView coverImage;

    public final TextView comicNameText;

    public final TextView discountText;

    public final TextView tagBadgeText;

    public final TextView tagPromotionText;

    public final TextView tagUpdateText;

    public ComicRecommendedAdapterLayoutBinding(ConstraintLayout root, ImageView contentRateImage,
            RoundedImageView coverImage, TextView comicNameText, TextView discountText,
            TextView tagBadgeText, TextView tagPromotionText, TextView tagUpdateText) {
        this.root = root;
        this.contentRateImage = contentRateImage;
        this.coverImage = coverImage;
        this.comicNameText = comicNameText;
        this.discountText = discountText;
        this.tagBadgeText = tagBadgeText;
        this.tagPromotionText = tagPromotionText;
        this.tagUpdateText = tagUpdateText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is added to parent only when attachToParent is true, so parent must be non-null
     * in that case.
     */
    public static ComicRecommendedAdapterLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comic_recommended_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All seven views are required; the first absent id, in the order below, ends the lookup and
     * is named in the exception.
     */
    public static ComicRecommendedAdapterLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentRate;
            ImageView contentRateImage = ViewBindings.findChildViewById(rootView, id);
            if (contentRateImage == null) {
                break missingId;
            }

            id = R.id.ivCover;
            // coverImage must be a RoundedImageView in the layout to match this field type.
            RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tvComicName;
            TextView comicNameText = ViewBindings.findChildViewById(rootView, id);
            if (comicNameText == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.tvTagBadge;
            TextView tagBadgeText = ViewBindings.findChildViewById(rootView, id);
            if (tagBadgeText == null) {
                break missingId;
            }

            id = R.id.tvTagPromotion;
            TextView tagPromotionText = ViewBindings.findChildViewById(rootView, id);
            if (tagPromotionText == null) {
                break missingId;
            }

            id = R.id.tvTagUpdate;
            TextView tagUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (tagUpdateText == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast.
            return new ComicRecommendedAdapterLayoutBinding((ConstraintLayout) rootView,
                    contentRateImage, coverImage, comicNameText, discountText, tagBadgeText,
                    tagPromotionText, tagUpdateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
