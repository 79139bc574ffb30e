package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the recommended fragment layout, each looked up once in bind so callers need
 * no repeated findViewById calls.
 */
public final class RecommendedFragmentBinding {
  public final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final RecyclerView preferenceComics;

  public final RecyclerView relatedComics;

  public final TextView comicName;

  public final TextView forYouLabel;

  public final TextView relatedLabel;

  public final View line1;

  public final View line2;

  public RecommendedFragmentBinding(CoordinatorLayout rootView,
      CollapsingToolbarLayout collapsingToolbar, RecyclerView preferenceComics,
      RecyclerView relatedComics, TextView comicName, TextView forYouLabel, TextView relatedLabel,
      View line1, View line2) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.preferenceComics = preferenceComics;
    this.relatedComics = relatedComics;
    this.comicName = comicName;
    this.forYouLabel = forYouLabel;
    this.relatedLabel = relatedLabel;
    this.line1 = line1;
    this.line2 = line2;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the view by hand afterwards, so bind always gets
   * the inflated root rather than the parent. When attachToParent is true, parent must not be
   * null.
   */
  public static RecommendedFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first id it cannot find, so only one missing view is reported even when several
   * are absent. The root is cast to CoordinatorLayout, which throws ClassCastException if the
   * layout root is another type.
   */
  public static RecommendedFragmentBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rvPreferenceComics;
      RecyclerView preferenceComics = ViewBindings.findChildViewById(rootView, id);
      if (preferenceComics == null) {
        break missingId;
      }

      id = R.id.rvRelatedComics;
      RecyclerView relatedComics = ViewBindings.findChildViewById(rootView, id);
      if (relatedComics == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView comicName = ViewBindings.findChildViewById(rootView, id);
      if (comicName == null) {
        break missingId;
      }

      id = R.id.tvForYou;
      TextView forYouLabel = ViewBindings.findChildViewById(rootView, id);
      if (forYouLabel == null) {
        break missingId;
      }

      id = R.id.tvRelated;
      TextView relatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (relatedLabel == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      return new RecommendedFragmentBinding((CoordinatorLayout) rootView, collapsingToolbar,
          preferenceComics, relatedComics, comicName, forYouLabel, relatedLabel, line1, line2);
    }
    // The resource name comes from the id set last, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
