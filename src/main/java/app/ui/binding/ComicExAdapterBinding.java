package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of one comic item in an adapter list. bind throws unless all eight child ids are
 * found under the root.
 */
public final class ComicExAdapterBinding {
  public final ConstraintLayout rootView;

  public final ImageView rateIcon;

  public final RoundedImageView itemImage;

  public final TextView discount;

  public final TextView endDate;

  public final TextView tag;

  public final TextView tagBadge;

  public final TextView tagPromotion;

  public final TextView title;

  public ComicExAdapterBinding(ConstraintLayout rootView, ImageView rateIcon,
      RoundedImageView itemImage, TextView discount, TextView endDate, TextView tag,
      TextView tagBadge, TextView tagPromotion, TextView title) {
    this.rootView = rootView;
    this.rateIcon = rateIcon;
    this.itemImage = itemImage;
    this.discount = discount;
    this.endDate = endDate;
    this.tag = tag;
    this.tagBadge = tagBadge;
    this.tagPromotion = tagPromotion;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Adapters usually pass their RecyclerView as parent with false, so layout params come from the
   * parent while the RecyclerView attaches the view itself.
   */
  public static ComicExAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic01_comicex01_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, and the first absent id ends them. The rounded image must be a
   * RoundedImageView, or the typed lookup fails its cast.
   */
  public static ComicExAdapterBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The rate icon is looked up under the id contentRate, not a name starting with iv.
      id = R.id.contentRate;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.ivItem;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvTagBadge;
      TextView tagBadge = ViewBindings.findChildViewById(rootView, id);
      if (tagBadge == null) {
        break missingId;
      }

      id = R.id.tvTagPromotion;
      TextView tagPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tagPromotion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ComicExAdapterBinding((ConstraintLayout) rootView, rateIcon, itemImage, discount,
          endDate, tag, tagBadge, tagPromotion, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
