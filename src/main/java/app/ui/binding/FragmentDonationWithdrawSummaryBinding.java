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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of fragment_donation_withdraw_summary; all twelve are required, so a layout
 * variant lacking any of them cannot be bound.
 */
public final class FragmentDonationWithdrawSummaryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clYear;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvDonationInfo;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  public FragmentDonationWithdrawSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonth, @NonNull ConstraintLayout clYear,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView ivEmpty, @NonNull ImageView ivMonth,
      @NonNull ImageView ivYear, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvDonationInfo, @NonNull TextView tvError, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clMonth = clMonth;
    this.clYear = clYear;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.ivMonth = ivMonth;
    this.ivYear = ivYear;
    this.llFilter = llFilter;
    this.rvDonationInfo = rvDonationInfo;
    this.tvError = tvError;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationWithdrawSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_donation_withdraw_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationWithdrawSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup is checked before the next; the first null skips the rest and jumps to the
    // exception below.
    missingId: {
      id = R.id.clMonth;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      id = R.id.clYear;
      ConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }

      // emptyView and tvError are required children too, so they must exist in the layout even
      // when they are meant to stay hidden.
      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivMonth;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.ivYear;
      ImageView ivYear = ViewBindings.findChildViewById(rootView, id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rvDonationInfo;
      RecyclerView rvDonationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDonationInfo == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; only a fully found set of
      // views reaches this point.
      return new FragmentDonationWithdrawSummaryBinding((ConstraintLayout) rootView, clMonth,
          clYear, emptyView, ivEmpty, ivMonth, ivYear, llFilter, rvDonationInfo, tvError, tvMonth,
          tvYear);
    }
    // id is the last one assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
