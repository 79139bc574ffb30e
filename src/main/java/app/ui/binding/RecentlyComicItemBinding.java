package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds typed references to the views of one recently read comic item.
 */
public final class RecentlyComicItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComic;

  @NonNull
  public final ImageView contentRate;

  @NonNull
  public final RoundedImageView ivComic;

  @NonNull
  public final TextView tvComicName;

  public RecentlyComicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComic, @NonNull ImageView contentRate,
      @NonNull RoundedImageView ivComic, @NonNull TextView tvComicName) {
    this.rootView = rootView;
    this.clComic = clComic;
    this.contentRate = contentRate;
    this.ivComic = ivComic;
    this.tvComicName = tvComicName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyComicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the caller decides whether to attach, as adapters usually require.
    View root = inflater.inflate(R.layout.recently_comic_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyComicItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups run in field order; a missing view stops the block with id naming it for the error.
    missingId: {
      id = R.id.clComic;
      ConstraintLayout clComic = ViewBindings.findChildViewById(rootView, id);
      if (clComic == null) {
        break missingId;
      }

      id = R.id.contentRate;
      ImageView contentRate = ViewBindings.findChildViewById(rootView, id);
      if (contentRate == null) {
        break missingId;
      }

      id = R.id.ivComic;
      // ivComic is a RoundedImageView, so the layout must declare that type under this id or the
      // assignment fails with a cast error.
      RoundedImageView ivComic = ViewBindings.findChildViewById(rootView, id);
      if (ivComic == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RecentlyComicItemBinding((ConstraintLayout) rootView, clComic, contentRate,
          ivComic, tvComicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
