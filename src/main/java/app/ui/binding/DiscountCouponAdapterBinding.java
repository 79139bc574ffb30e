package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * In this binding, layout and root are the same ConstraintLayout instance.
 */
public final class DiscountCouponAdapterBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundedImageView ivItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCoupon;

  public DiscountCouponAdapterBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull RoundedImageView ivItem,
      @NonNull TextView tvDescription, @NonNull TextView tvExpire, @NonNull TextView tvTitle,
      @NonNull TextView tvUseCoupon) {
    this.root = root;
    this.layout = layout;
    this.ivItem = ivItem;
    this.tvDescription = tvDescription;
    this.tvExpire = tvExpire;
    this.tvTitle = tvTitle;
    this.tvUseCoupon = tvUseCoupon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscountCouponAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the row's root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.discount_coupon_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountCouponAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // layout is the root itself, not a child lookup, so it can never be missing. The cast fails
      // if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivItem;
      RoundedImageView ivItem = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseCoupon;
      TextView tvUseCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      return new DiscountCouponAdapterBinding((ConstraintLayout) rootView, layout, ivItem,
          tvDescription, tvExpire, tvTitle, tvUseCoupon);
    }
    // Runs only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
