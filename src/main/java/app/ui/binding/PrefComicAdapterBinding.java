package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one pref_comic_adapter_layout item. The image is a Fresco SimpleDraweeView, not a plain
 * ImageView.
 */
public final class PrefComicAdapterBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final SimpleDraweeView ivComic;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTagPromotion;

  @NonNull
  public final TextView tvTagTopRight;

  @NonNull
  public final TextView tvTitle;

  public PrefComicAdapterBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCheckBox,
      @NonNull SimpleDraweeView ivComic, @NonNull TextView tvDes, @NonNull TextView tvTagPromotion,
      @NonNull TextView tvTagTopRight, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCheckBox = ivCheckBox;
    this.ivComic = ivComic;
    this.tvDes = tvDes;
    this.tvTagPromotion = tvTagPromotion;
    this.tvTagTopRight = tvTagTopRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrefComicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the item's root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pref_comic_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefComicAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCheckBox;
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivComic;
      // The cast needs the view with id ivComic to be a SimpleDraweeView; any other type throws
      // ClassCastException, not the missing-view error.
      SimpleDraweeView ivComic = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivComic == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTagPromotion;
      TextView tvTagPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagPromotion == null) {
        break missingId;
      }

      id = R.id.tvTagTopRight;
      TextView tvTagTopRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagTopRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PrefComicAdapterBinding((ConstraintLayout) rootView, ivCheckBox, ivComic, tvDes,
          tvTagPromotion, tvTagTopRight, tvTitle);
    }
    // Runs only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
