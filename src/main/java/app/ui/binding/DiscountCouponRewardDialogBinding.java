package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for discount_coupon_reward_dialog. Eight children are required under a ConstraintLayout
 * root.
 */
public final class DiscountCouponRewardDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvTitle;

  public DiscountCouponRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llButton, @NonNull TextView tvExpire,
      @NonNull TextView tvGo, @NonNull TextView tvLater, @NonNull TextView tvMessage1,
      @NonNull TextView tvMessage2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llButton = llButton;
    this.tvExpire = tvExpire;
    this.tvGo = tvGo;
    this.tvLater = tvLater;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountCouponRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is left to attach the root, for example as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountCouponRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here no matter what was passed, so the view is never added twice.
    View root = inflater.inflate(R.layout.discount_coupon_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order: ivProfile, llButton, then the six TextViews. Only the first
   * absent one is reported. If two ids are missing, the one later in that order shows up only once
   * the first is restored.
   */
  @NonNull
  public static DiscountCouponRewardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when every
      // child was found.
      return new DiscountCouponRewardDialogBinding((ConstraintLayout) rootView, ivProfile, llButton,
          tvExpire, tvGo, tvLater, tvMessage1, tvMessage2, tvTitle);
    }
    // id still holds the lookup that failed, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
