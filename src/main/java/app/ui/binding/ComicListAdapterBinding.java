package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for comic_list_adapter_layout. Unlike most of these bindings, its root is a FrameLayout.
 */
public final class ComicListAdapterBinding {
  public final FrameLayout rootView;

  public final RoundedImageView ivCover;

  public final ImageView ivRateR;

  public final TextView tvCategories;

  public final TextView tvTag;

  public final TextView tvTitle;

  public ComicListAdapterBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivRateR, @NonNull TextView tvCategories, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    // The constructor does no checks of its own. Only bind verifies that every view exists.
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRateR = ivRateR;
    this.tvCategories = tvCategories;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument inflate here, so callers must pass a parent or null. Passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.comic_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicListAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The first view that cannot be found ends the block, and the final value of id names it in
    // the exception.
    missingId: {
      id = R.id.ivCover;
      // ivCover must be a RoundedImageView from the rounded image view library, not a plain
      // ImageView.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivRateR;
      ImageView ivRateR = ViewBindings.findChildViewById(rootView, id);
      if (ivRateR == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here.
      return new ComicListAdapterBinding((FrameLayout) rootView, ivCover, ivRateR, tvCategories,
          tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
