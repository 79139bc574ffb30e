package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_donation_withdraw_redeem_detail; all fifteen child views are required, so
 * the layout must keep every ID below.
 */
public final class FragmentDonationWithdrawRedeemDetailBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout cardMenu;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView feeList;

  @NonNull
  public final RecyclerView monthlyList;

  @NonNull
  public final RecyclerView taxList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView netRevenue;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView totalRevenue;

  @NonNull
  public final TextView totalRevenueBeforeTax;

  public FragmentDonationWithdrawRedeemDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout cardMenu,
      @NonNull ImageView emptyImage, @NonNull RecyclerView feeList,
      @NonNull RecyclerView monthlyList, @NonNull RecyclerView taxList,
      @NonNull NestedScrollView scrollView, @NonNull TextView conditions, @NonNull TextView error,
      @NonNull TextView netRevenue, @NonNull TextView redeem, @NonNull TextView remark,
      @NonNull TextView step1, @NonNull TextView totalRevenue,
      @NonNull TextView totalRevenueBeforeTax) {
    this.root = root;
    this.emptyView = emptyView;
    this.cardMenu = cardMenu;
    this.emptyImage = emptyImage;
    this.feeList = feeList;
    this.monthlyList = monthlyList;
    this.taxList = taxList;
    this.scrollView = scrollView;
    this.conditions = conditions;
    this.error = error;
    this.netRevenue = netRevenue;
    this.redeem = redeem;
    this.remark = remark;
    this.step1 = step1;
    this.totalRevenue = totalRevenue;
    this.totalRevenueBeforeTax = totalRevenueBeforeTax;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDonationWithdrawRedeemDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root passed to bind is this layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_donation_withdraw_redeem_detail, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationWithdrawRedeemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first absent view; views after it are not checked, so fixing one missing ID can
    // expose the next.
    missingId: {
      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The field is cardMenu but the ID looked up is idCardMenu; renaming one does not rename the
      // other.
      id = R.id.idCardMenu;
      ConstraintLayout cardMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.rvFeeList;
      RecyclerView feeList = ViewBindings.findChildViewById(rootView, id);
      if (feeList == null) {
        break missingId;
      }

      id = R.id.rvMonthlyList;
      RecyclerView monthlyList = ViewBindings.findChildViewById(rootView, id);
      if (monthlyList == null) {
        break missingId;
      }

      id = R.id.rvTaxList;
      RecyclerView taxList = ViewBindings.findChildViewById(rootView, id);
      if (taxList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.tvNetRevenue;
      TextView netRevenue = ViewBindings.findChildViewById(rootView, id);
      if (netRevenue == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.tvTotalRevenue;
      TextView totalRevenue = ViewBindings.findChildViewById(rootView, id);
      if (totalRevenue == null) {
        break missingId;
      }

      id = R.id.tvTotalRevenueBeforeTax;
      TextView totalRevenueBeforeTax = ViewBindings.findChildViewById(rootView, id);
      if (totalRevenueBeforeTax == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly; several arguments share the
      // TextView and RecyclerView types, so a swap would compile.
      return new FragmentDonationWithdrawRedeemDetailBinding((ConstraintLayout) rootView, emptyView,
          cardMenu, emptyImage, feeList, monthlyList, taxList, scrollView, conditions, error,
          netRevenue, redeem, remark, step1, totalRevenue, totalRevenueBeforeTax);
    }
    // Converts the integer id to package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
