package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_user_history. It holds the root ConstraintLayout and eighteen required
 * children, all non-null after bind().
 */
public final class FragmentUserHistoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper view, but it still has an id. It is required like any other
   * child, so removing it from the layout makes bind() throw.
   */
  @NonNull
  public final Barrier br1;

  @NonNull
  public final ConstraintLayout clBookshelfToolbar;

  @NonNull
  public final ConstraintLayout clDeleteAll;

  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBookshelfDelete;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only assigns fields. The order of the many ConstraintLayout and ImageView parameters must
   * match the call in bind(), since a swap still compiles.
   */
  public FragmentUserHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier br1,
      @NonNull ConstraintLayout clBookshelfToolbar, @NonNull ConstraintLayout clDeleteAll,
      @NonNull ConstraintLayout clNoInternet, @NonNull ConstraintLayout clToolbar,
      @NonNull CardView cvConfirm, @NonNull ConstraintLayout emptyView, @NonNull ImageView iv1,
      @NonNull ImageView ivBack, @NonNull ImageView ivBookshelfDelete, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNoInternet, @NonNull ImageView ivSelectAll,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvCancel, @NonNull TextView tvError,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.br1 = br1;
    this.clBookshelfToolbar = clBookshelfToolbar;
    this.clDeleteAll = clDeleteAll;
    this.clNoInternet = clNoInternet;
    this.clToolbar = clToolbar;
    this.cvConfirm = cvConfirm;
    this.emptyView = emptyView;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivBookshelfDelete = ivBookshelfDelete;
    this.ivDelete = ivDelete;
    this.ivNoInternet = ivNoInternet;
    this.ivSelectAll = ivSelectAll;
    this.rvHistory = rvHistory;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvMainTitle = tvMainTitle;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so that the returned view is the layout root passed to bind(). Manual
   * attachment needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even unattached, lets the root's layout attributes be turned into params for
    // that container type.
    View root = inflater.inflate(R.layout.fragment_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is looked up in order, and the first absent one ends the search with a
   * NullPointerException that names it. A root that is not a ConstraintLayout throws
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentUserHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Only a break reaches the code after this block. When every view is found, the method returns
    // from inside it.
    missingId: {
      id = R.id.br1;
      Barrier br1 = ViewBindings.findChildViewById(rootView, id);
      if (br1 == null) {
        break missingId;
      }

      id = R.id.clBookshelfToolbar;
      ConstraintLayout clBookshelfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clBookshelfToolbar == null) {
        break missingId;
      }

      id = R.id.clDeleteAll;
      ConstraintLayout clDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAll == null) {
        break missingId;
      }

      id = R.id.clNoInternet;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cvConfirm;
      CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirm == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookshelfDelete;
      ImageView ivBookshelfDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshelfDelete == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, the same type declared
      // for rootView.
      return new FragmentUserHistoryBinding((ConstraintLayout) rootView, br1, clBookshelfToolbar,
          clDeleteAll, clNoInternet, clToolbar, cvConfirm, emptyView, iv1, ivBack, ivBookshelfDelete,
          ivDelete, ivNoInternet, ivSelectAll, rvHistory, tvCancel, tvError, tvMainTitle, tvSubmit);
    }
    // Produces a readable "package:type/name" for the error message. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
