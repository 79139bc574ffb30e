package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for storage_adapter_layout whose root doubles as itemLayout.
 */
public final class StorageAdapterBinding {

  public final ConstraintLayout itemLayout;

  public final RoundedImageView ivItem;

  public final TextView tvDescription;

  public final TextView tvExpire;

  public final TextView tvGetCoupon;

  public final TextView tvTitle;

  public final ConstraintLayout root;

  public StorageAdapterBinding(ConstraintLayout root, ConstraintLayout itemLayout,
      RoundedImageView ivItem, TextView tvDescription, TextView tvExpire, TextView tvGetCoupon,
      TextView tvTitle) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.ivItem = ivItem;
    this.tvDescription = tvDescription;
    this.tvExpire = tvExpire;
    this.tvGetCoupon = tvGetCoupon;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static StorageAdapterBinding bind(View view) {
    // The root view itself is exposed as itemLayout, so root and itemLayout always refer to the
    // same ConstraintLayout; it is not looked up as a child.
    ConstraintLayout itemLayout = (ConstraintLayout) view;

    int id;
    // The root needs no lookup, so only the five child views can trigger the missing-view error
    // below.
    missingId: {
      id = R.id.ivItem;
      RoundedImageView ivItem = (RoundedImageView) ViewBindings.findChildViewById(view, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvGetCoupon;
      TextView tvGetCoupon = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for root and once earlier for itemLayout; both casts fail the
      // same way if the root is not a ConstraintLayout.
      return new StorageAdapterBinding((ConstraintLayout) view, itemLayout, ivItem, tvDescription,
          tvExpire, tvGetCoupon, tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StorageAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so layout params are resolved against it, while attachment is left to
    // the explicit addView call.
    View root = inflater.inflate(R.layout.storage_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
