package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds typed references to the views of the preference comic list layout.
 */
public final class FragmentPrefComicListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvComics;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNext;

  public FragmentPrefComicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout clSelectAll,
      @NonNull ImageView ivSelectAll, @NonNull RecyclerView rvComics,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvMainTitle,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.back = back;
    this.clSelectAll = clSelectAll;
    this.ivSelectAll = ivSelectAll;
    this.rvComics = rvComics;
    this.toolbar = toolbar;
    this.tvMainTitle = tvMainTitle;
    this.tvNext = tvNext;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrefComicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding is built before the view joins any parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_pref_comic_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrefComicListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Views are checked in field order; the first one absent stops the search and id keeps its
    // resource for the error message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clSelectAll;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rvComics;
      RecyclerView rvComics = ViewBindings.findChildViewById(rootView, id);
      if (rvComics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Only reached once all seven views were found, so every field of the binding is non-null.
      return new FragmentPrefComicListBinding((ConstraintLayout) rootView, back, clSelectAll,
          ivSelectAll, rvComics, toolbar, tvMainTitle, tvNext);
    }
    // The message carries the full resource name of the first missing view, such as a
    // package-qualified id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
