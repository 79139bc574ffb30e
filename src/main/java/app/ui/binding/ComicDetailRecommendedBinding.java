package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Caches the views of the comic detail recommended section; all four children are required and
 * resolved once in bind.
 */
public final class ComicDetailRecommendedBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSeeAllChapter;

  public ComicDetailRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSeeAll, @NonNull RecyclerView rvRecommended, @NonNull TextView tvDes,
      @NonNull TextView tvSeeAllChapter) {
    this.rootView = rootView;
    this.llSeeAll = llSeeAll;
    this.rvRecommended = rvRecommended;
    this.tvDes = tvDes;
    this.tvSeeAllChapter = tvSeeAllChapter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicDetailRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets its layout params be applied to root without adding
    // it twice.
    View root = inflater.inflate(R.layout.comic_detail_recommended_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the @Nullable annotation only holds when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicDetailRecommendedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.llSeeAll;
      LinearLayout llSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.rvRecommended;
      RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSeeAllChapter;
      TextView tvSeeAllChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllChapter == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout.
      return new ComicDetailRecommendedBinding((ConstraintLayout) rootView, llSeeAll, rvRecommended,
          tvDes, tvSeeAllChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
