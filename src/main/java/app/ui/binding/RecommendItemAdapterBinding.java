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
 * Holds the views of recommend_item_adapter_layout. Every field is non-null once built through
 * bind.
 */
public final class RecommendItemAdapterBinding {
  public final ConstraintLayout rootView;

  public final ImageView contentRate;

  public final RoundedImageView ivComic;

  public final TextView tvComicName;

  public final TextView tvDiscount;

  public final TextView tvTag;

  public final TextView tvTagBadge;

  public final TextView tvTagPromotion;

  public RecommendItemAdapterBinding(ConstraintLayout rootView, ImageView contentRate,
      RoundedImageView ivComic, TextView tvComicName, TextView tvDiscount, TextView tvTag,
      TextView tvTagBadge, TextView tvTagPromotion) {
    this.rootView = rootView;
    this.contentRate = contentRate;
    this.ivComic = ivComic;
    this.tvComicName = tvComicName;
    this.tvDiscount = tvDiscount;
    this.tvTag = tvTag;
    this.tvTagBadge = tvTagBadge;
    this.tvTagPromotion = tvTagPromotion;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so bind always runs on a detached root, then adds the root
   * by hand only when asked. Passing true with a null parent throws on addView.
   */
  public static RecommendItemAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_item_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order and stops at the first one missing. The root
   * itself must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  public static RecommendItemAdapterBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the first one missing.
    int id;
    missingId: {
      id = R.id.contentRate;
      ImageView contentRate = ViewBindings.findChildViewById(rootView, id);
      if (contentRate == null) {
        break missingId;
      }

      id = R.id.ivComic;
      RoundedImageView ivComic = ViewBindings.findChildViewById(rootView, id);
      if (ivComic == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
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

      // Reached only when all seven lookups found a view.
      return new RecommendItemAdapterBinding((ConstraintLayout) rootView, contentRate, ivComic,
          tvComicName, tvDiscount, tvTag, tvTagBadge, tvTagPromotion);
    }
    // Turns the numeric id into its resource name so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
