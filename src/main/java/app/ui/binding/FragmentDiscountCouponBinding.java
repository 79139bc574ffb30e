package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_discount_coupon. It holds the search bar, the coupon list with
 * pull-to-refresh, the empty state and the toolbar.
 */
public final class FragmentDiscountCouponBinding {
  public final ConstraintLayout rootView;

  /**
   * The field name differs from the view id, which is clDiscountCode.
   */
  public final ConstraintLayout discountCodeLayout;

  public final EditText edtSearch;

  public final ImageView ivBack;

  public final LinearLayout llEmpty;

  public final RecyclerView rvCoupon;

  public final SwipeRefreshLayout swipeRefreshCoupon;

  public final ConstraintLayout toolbar;

  public final TextView tvMainTitle;

  public final TextView tvNoCouponDes;

  public final TextView tvSearch;

  public final View viewSeparate;

  public FragmentDiscountCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout discountCodeLayout, @NonNull EditText edtSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvCoupon,
      @NonNull SwipeRefreshLayout swipeRefreshCoupon, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNoCouponDes, @NonNull TextView tvSearch,
      @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.discountCodeLayout = discountCodeLayout;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rvCoupon = rvCoupon;
    this.swipeRefreshCoupon = swipeRefreshCoupon;
    this.toolbar = toolbar;
    this.tvMainTitle = tvMainTitle;
    this.tvNoCouponDes = tvNoCouponDes;
    this.tvSearch = tvSearch;
    this.viewSeparate = viewSeparate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent's layout params apply. It is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each of the eleven lookups breaks out on the first null. id keeps the id that failed so the
    // exception can name it.
    missingId: {
      // The view is looked up by clDiscountCode but stored as discountCodeLayout. Renaming the id
      // in the layout breaks this lookup.
      id = R.id.clDiscountCode;
      ConstraintLayout discountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeLayout == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      // The lookup is typed, so a view with this id that is not a SwipeRefreshLayout fails with a
      // cast error rather than a missing-view error.
      id = R.id.swipeRefreshCoupon;
      SwipeRefreshLayout swipeRefreshCoupon = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCoupon == null) {
        break missingId;
      }

      // In this layout the toolbar is a plain ConstraintLayout, not an included layout with its
      // own binding.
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

      id = R.id.tvNoCouponDes;
      TextView tvNoCouponDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponDes == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // The constructor argument order must match the field order exactly. Many of the parameters
      // share a type, so a swapped argument would still compile.
      return new FragmentDiscountCouponBinding((ConstraintLayout) rootView, discountCodeLayout,
          edtSearch, ivBack, llEmpty, rvCoupon, swipeRefreshCoupon, toolbar, tvMainTitle,
          tvNoCouponDes, tvSearch, viewSeparate);
    }
    // This line is reached only through break, and id then holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
