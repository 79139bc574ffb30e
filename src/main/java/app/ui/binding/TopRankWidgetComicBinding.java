package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for top_rank_widget_comic_list_adapter_layout; field names differ from the view IDs,
 * e.g. cover is found under ivCover.
 */
public final class TopRankWidgetComicBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView categories;

  @NonNull
  public final TextView comicName;

  @NonNull
  public final TextView index;

  public TopRankWidgetComicBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView cover, @NonNull TextView categories, @NonNull TextView comicName,
      @NonNull TextView index) {
    this.root = root;
    this.cover = cover;
    this.categories = categories;
    this.comicName = comicName;
    this.index = index;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopRankWidgetComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root its layout params while false keeps it detached until
    // added below.
    View root = inflater.inflate(R.layout.top_rank_widget_comic_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankWidgetComicBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the constructor to the throw, with id naming that view.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView comicName = ViewBindings.findChildViewById(rootView, id);
      if (comicName == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new TopRankWidgetComicBinding((ConstraintLayout) rootView, cover, categories,
          comicName, index);
    }
    // Converts the failing id to its resource name so the exception names the view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
