package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.ImageRatioView;

/**
 * Holds the views of comic_preference_adapter. Only the three-argument inflate exists.
 */
public final class ComicPreferenceItemBinding {
  public final ConstraintLayout rootView;

  public final ImageRatioView coverImage;

  public final TextView categoriesText;

  public final TextView lastChapterText;

  public final TextView titleText;

  public ComicPreferenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRatioView coverImage, @NonNull TextView categoriesText,
      @NonNull TextView lastChapterText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.categoriesText = categoriesText;
    this.lastChapterText = lastChapterText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comic_preference_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicPreferenceItemBinding bind(@NonNull View rootView) {
    int id;
    // The first missing ID in this order stops the lookup and is named in the error.
    missingId: {
      id = R.id.ivCover;
      // The view must be an ImageRatioView, or the cast at assignment throws.
      ImageRatioView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView categoriesText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.tvLastChapter;
      TextView lastChapterText = ViewBindings.findChildViewById(rootView, id);
      if (lastChapterText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ComicPreferenceItemBinding((ConstraintLayout) rootView, coverImage,
          categoriesText, lastChapterText, titleText);
    }
    // Reached only by a break; id holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
