package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of vh_history_purchase_item. Every field is non-null once built through bind.
 */
public final class VhHistoryPurchaseItemBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvDate;

  public final TextView tvDescription;

  public final TextView tvPrice;

  public final TextView tvTitle;

  public VhHistoryPurchaseItemBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvDate,
      TextView tvDescription, TextView tvPrice, TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only after inflating without attaching. attachToParent true with a
   * null parent fails at addView.
   */
  public static VhHistoryPurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_history_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout lacking any of the five ids makes this throw, not return a partial binding. A root
   * that is not a ConstraintLayout throws ClassCastException.
   */
  public static VhHistoryPurchaseItemBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the first one missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhHistoryPurchaseItemBinding((ConstraintLayout) rootView, ivIcon, tvDate,
          tvDescription, tvPrice, tvTitle);
    }
    // Only the first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
