package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_item_collection_history with five required child views under a
 * ConstraintLayout root.
 */
public final class ItemCollectionHistoryBinding {

  public final ConstraintLayout emptyView;

  public final ImageView ivEmpty;

  public final ImageView ivLoading;

  public final RecyclerView rvHistory;

  public final TextView tvError;

  public final ConstraintLayout root;

  public ItemCollectionHistoryBinding(ConstraintLayout root, ConstraintLayout emptyView,
      ImageView ivEmpty, ImageView ivLoading, RecyclerView rvHistory, TextView tvError) {
    this.root = root;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.ivLoading = ivLoading;
    this.rvHistory = rvHistory;
    this.tvError = tvError;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemCollectionHistoryBinding bind(View view) {
    int id;
    // On any missing view control leaves this block with id still holding that view's id, which
    // feeds the error message below.
    missingId: {
      id = R.id.emptyView;
      ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvError == null) {
        break missingId;
      }

      // The casts assume the layout root and emptyView are ConstraintLayouts; a different root
      // type throws ClassCastException here.
      return new ItemCollectionHistoryBinding((ConstraintLayout) view, emptyView, ivEmpty, ivLoading, rvHistory, tvError);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemCollectionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since addView is then never
    // called.
    View root = inflater.inflate(R.layout.fragment_item_collection_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
