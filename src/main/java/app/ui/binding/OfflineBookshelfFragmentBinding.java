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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the offline bookshelf fragment: the comic list, its swipe-refresh wrapper,
 * and empty and error views.
 */
public final class OfflineBookshelfFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView rvComics;

  @NonNull
  public final SwipeRefreshLayout slComics;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTotalDownload;

  public OfflineBookshelfFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView iv1, @NonNull RecyclerView rvComics,
      @NonNull SwipeRefreshLayout slComics, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvError, @NonNull TextView tvTotalDownload) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.emptyView = emptyView;
    this.iv1 = iv1;
    this.rvComics = rvComics;
    this.slComics = slComics;
    this.tvDeleteAll = tvDeleteAll;
    this.tvError = tvError;
    this.tvTotalDownload = tvTotalDownload;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineBookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attach step below is the only place the root joins a parent.
    View root = inflater.inflate(R.layout.fragment_offline_bookshelf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineBookshelfFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rvComics;
      RecyclerView rvComics = ViewBindings.findChildViewById(rootView, id);
      if (rvComics == null) {
        break missingId;
      }

      id = R.id.slComics;
      // The swipe-refresh layout is checked as its own ID, separately from the list it contains.
      SwipeRefreshLayout slComics = ViewBindings.findChildViewById(rootView, id);
      if (slComics == null) {
        break missingId;
      }

      id = R.id.tvDeleteAll;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTotalDownload;
      TextView tvTotalDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDownload == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; every child lookup must succeed first to reach
      // it.
      return new OfflineBookshelfFragmentBinding((ConstraintLayout) rootView, clToolbar, emptyView,
          iv1, rvComics, slComics, tvDeleteAll, tvError, tvTotalDownload);
    }
    // Names only the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
