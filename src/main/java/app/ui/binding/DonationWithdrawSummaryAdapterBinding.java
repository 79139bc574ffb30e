package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of donation_withdraw_summary_adapter_layout, all non-null once bind succeeds.
 */
public final class DonationWithdrawSummaryAdapterBinding {
  public final ConstraintLayout rootView;

  public final Barrier br1;

  public final ImageView ivCover;

  public final ImageView ivIconType;

  public final TextView tvDes1;

  public final TextView tvDes2;

  public final TextView tvDes3;

  public final TextView tvIncome;

  public final TextView tvTitle;

  public final TextView tvTotalCoins;

  public final TextView tvTotalGifts;

  public final View vLine;

  public DonationWithdrawSummaryAdapterBinding(ConstraintLayout rootView, Barrier br1,
      ImageView ivCover, ImageView ivIconType, TextView tvDes1, TextView tvDes2, TextView tvDes3,
      TextView tvIncome, TextView tvTitle, TextView tvTotalCoins, TextView tvTotalGifts, View vLine) {
    this.rootView = rootView;
    this.br1 = br1;
    this.ivCover = ivCover;
    this.ivIconType = ivIconType;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvIncome = tvIncome;
    this.tvTitle = tvTitle;
    this.tvTotalCoins = tvTotalCoins;
    this.tvTotalGifts = tvTotalGifts;
    this.vLine = vLine;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root only on request. A null parent with attachToParent true
   * throws.
   */
  public static DonationWithdrawSummaryAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donation_withdraw_summary_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eleven ids in field order, including the Barrier br1. A layout that drops the barrier
   * fails binding even though it draws nothing.
   */
  public static DonationWithdrawSummaryAdapterBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the first one missing.
    int id;
    missingId: {
      // The Barrier must carry this id in the layout, or binding stops here.
      id = R.id.br1;
      Barrier br1 = ViewBindings.findChildViewById(rootView, id);
      if (br1 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivIconType;
      ImageView ivIconType = ViewBindings.findChildViewById(rootView, id);
      if (ivIconType == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCoins;
      TextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.tvTotalGifts;
      TextView tvTotalGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGifts == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DonationWithdrawSummaryAdapterBinding((ConstraintLayout) rootView, br1, ivCover,
          ivIconType, tvDes1, tvDes2, tvDes3, tvIncome, tvTitle, tvTotalCoins, tvTotalGifts, vLine);
    }
    // Only the first absent id is named. Later ones stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
