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
 * Holds the views of discount_coupon_detail_adapter_layout: a rounded cover image and three text
 * views under a ConstraintLayout root.
 */
public final class DiscountCouponDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGetAndUse;

  public DiscountCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvComicName,
      @NonNull TextView tvDescription, @NonNull TextView tvGetAndUse) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvComicName = tvComicName;
    this.tvDescription = tvDescription;
    this.tvGetAndUse = tvGetAndUse;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params, then attached by hand. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.discount_coupon_detail_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountCouponDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first child that was not
    // found. Reaching the end of the block builds the binding.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ((RoundedImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView tvComicName = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGetAndUse;
      TextView tvGetAndUse = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvGetAndUse == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DiscountCouponDetailBinding((ConstraintLayout) rootView, ivCover, tvComicName,
          tvDescription, tvGetAndUse);
    }
    // Only reached through a break, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
