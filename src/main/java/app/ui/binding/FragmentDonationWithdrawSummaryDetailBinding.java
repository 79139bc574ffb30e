package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the withdraw summary detail screen, including a barrier, the filter and
 * empty-state views and the chapter list.
 */
public final class FragmentDonationWithdrawSummaryDetailBinding {
  /**
   * The root view which the binding holds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier br1;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clYear;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivIconType;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvChapterDonate;

  @NonNull
  public final TextView tvChapterAmount;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCoins;

  @NonNull
  public final TextView tvTotalGifts;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewSeparate;

  public FragmentDonationWithdrawSummaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier br1, @NonNull ConstraintLayout clMonth, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout clYear,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivIconType, @NonNull ImageView ivMonth,
      @NonNull ImageView ivYear, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvChapterDonate, @NonNull TextView tvChapterAmount,
      @NonNull TextView tvDes1, @NonNull TextView tvDes2, @NonNull TextView tvDes3,
      @NonNull TextView tvError, @NonNull TextView tvIncome, @NonNull TextView tvMonth,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCoins, @NonNull TextView tvTotalGifts,
      @NonNull TextView tvYear, @NonNull View vLine, @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.br1 = br1;
    this.clMonth = clMonth;
    this.clTitle = clTitle;
    this.clToolbar = clToolbar;
    this.clYear = clYear;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivEmpty = ivEmpty;
    this.ivIconType = ivIconType;
    this.ivMonth = ivMonth;
    this.ivYear = ivYear;
    this.llFilter = llFilter;
    this.rvChapterDonate = rvChapterDonate;
    this.tvChapterAmount = tvChapterAmount;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvError = tvError;
    this.tvIncome = tvIncome;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvTotalCoins = tvTotalCoins;
    this.tvTotalGifts = tvTotalGifts;
    this.tvYear = tvYear;
    this.vLine = vLine;
    this.viewSeparate = viewSeparate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationWithdrawSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attaching happens below only if
    // asked.
    View root = inflater.inflate(R.layout.fragment_donation_withdraw_summary_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationWithdrawSummaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every listed view is required: the first lookup that returns null ends the block and no
    // binding is built. The lookups run in the same order as the constructor arguments.
    missingId: {
      // The Barrier is looked up like any other view, so it must also be present in the layout.
      id = R.id.br1;
      Barrier br1 = ViewBindings.findChildViewById(rootView, id);
      if (br1 == null) {
        break missingId;
      }

      id = R.id.clMonth;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.clYear;
      ConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }

      // The empty-state container is required even when the list has data; showing or hiding it is
      // left to the caller.
      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivIconType;
      ImageView ivIconType = ViewBindings.findChildViewById(rootView, id);
      if (ivIconType == null) {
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

      id = R.id.rvChapterDonate;
      RecyclerView rvChapterDonate = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterDonate == null) {
        break missingId;
      }

      id = R.id.tvChapterAmount;
      TextView tvChapterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterAmount == null) {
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

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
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

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // vLine and viewSeparate are typed only as View, so any view class carrying these IDs is
      // accepted.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentDonationWithdrawSummaryDetailBinding((ConstraintLayout) rootView, br1,
          clMonth, clTitle, clToolbar, clYear, emptyView, ivBack, ivCover, ivEmpty, ivIconType,
          ivMonth, ivYear, llFilter, rvChapterDonate, tvChapterAmount, tvDes1, tvDes2, tvDes3,
          tvError, tvIncome, tvMonth, tvTitle, tvTotalCoins, tvTotalGifts, tvYear, vLine,
          viewSeparate);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before looking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
