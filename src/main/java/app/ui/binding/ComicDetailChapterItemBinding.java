package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to every view of one chapter row in vh_comic_detail_chapter, with the
 * row's LinearLayout as the root. All fields are final and non-null, so callers never need to
 * check for a missing view.
 */
public final class ComicDetailChapterItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alreadyPurchaseTextView;

  @NonNull
  public final FrameLayout alreadyReadLayout;

  @NonNull
  public final TextView chapterIndexTextView;

  @NonNull
  public final TextView chapterNameTextView;

  @NonNull
  public final LinearLayout coinKeyContainerView;

  @NonNull
  public final ImageView coverChapterImageView;

  @NonNull
  public final LinearLayout freeReadLayout;

  @NonNull
  public final ImageView ivAdsUnlock;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHearts;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTagDiscount;

  @NonNull
  public final LinearLayout llHearts;

  @NonNull
  public final LinearLayout llHistoryMark;

  @NonNull
  public final LinearLayout lockChapterContainerFrame;

  @NonNull
  public final TextView timeWaiting;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHeartsChapter;

  @NonNull
  public final TextView tvOriginalCoin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvStarPrice;

  @NonNull
  public final TextView tvUnavailable;

  @NonNull
  public final ConstraintLayout unavailable;

  @NonNull
  public final TextView updatedTextView;

  /**
   * Only stores the references it is given and does no checks. The arguments follow field order,
   * and several neighbouring ones share a type, so swapping two would compile and bind the wrong
   * view.
   */
  public ComicDetailChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPurchaseTextView, @NonNull FrameLayout alreadyReadLayout,
      @NonNull TextView chapterIndexTextView, @NonNull TextView chapterNameTextView,
      @NonNull LinearLayout coinKeyContainerView, @NonNull ImageView coverChapterImageView,
      @NonNull LinearLayout freeReadLayout, @NonNull ImageView ivAdsUnlock,
      @NonNull ImageView ivCoin, @NonNull ImageView ivHearts, @NonNull ImageView ivStar,
      @NonNull ImageView ivTagDiscount, @NonNull LinearLayout llHearts,
      @NonNull LinearLayout llHistoryMark, @NonNull LinearLayout lockChapterContainerFrame,
      @NonNull TextView timeWaiting, @NonNull TextView tvDiscount,
      @NonNull TextView tvHeartsChapter, @NonNull TextView tvOriginalCoin,
      @NonNull TextView tvPrice, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvStarPrice, @NonNull TextView tvUnavailable,
      @NonNull ConstraintLayout unavailable, @NonNull TextView updatedTextView) {
    this.rootView = rootView;
    this.alreadyPurchaseTextView = alreadyPurchaseTextView;
    this.alreadyReadLayout = alreadyReadLayout;
    this.chapterIndexTextView = chapterIndexTextView;
    this.chapterNameTextView = chapterNameTextView;
    this.coinKeyContainerView = coinKeyContainerView;
    this.coverChapterImageView = coverChapterImageView;
    this.freeReadLayout = freeReadLayout;
    this.ivAdsUnlock = ivAdsUnlock;
    this.ivCoin = ivCoin;
    this.ivHearts = ivHearts;
    this.ivStar = ivStar;
    this.ivTagDiscount = ivTagDiscount;
    this.llHearts = llHearts;
    this.llHistoryMark = llHistoryMark;
    this.lockChapterContainerFrame = lockChapterContainerFrame;
    this.timeWaiting = timeWaiting;
    this.tvDiscount = tvDiscount;
    this.tvHeartsChapter = tvHeartsChapter;
    this.tvOriginalCoin = tvOriginalCoin;
    this.tvPrice = tvPrice;
    this.tvRemainingTime = tvRemainingTime;
    this.tvStarPrice = tvStarPrice;
    this.tvUnavailable = tvUnavailable;
    this.unavailable = unavailable;
    this.updatedTextView = updatedTextView;
  }

  /**
   * Returns the LinearLayout that the other fields were found under.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicDetailChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, even when attachToParent is true. Its layout params
    // still come from parent. A true attachToParent therefore needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.vh_comic_detail_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView in field order and stops at the first one that is
   * absent. A view of another type under one of these ids fails at its cast with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ComicDetailChapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this block with id still holding the failing id. Only a
    // full run reaches the return inside it, so code after the block runs only on failure.
    missingId: {
      id = R.id.alreadyPurchaseTextView;
      TextView alreadyPurchaseTextView = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (alreadyPurchaseTextView == null) {
        break missingId;
      }

      id = R.id.alreadyReadLayout;
      FrameLayout alreadyReadLayout = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
      if (alreadyReadLayout == null) {
        break missingId;
      }

      id = R.id.chapterIndexTextView;
      TextView chapterIndexTextView = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (chapterIndexTextView == null) {
        break missingId;
      }

      id = R.id.chapterNameTextView;
      TextView chapterNameTextView = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (chapterNameTextView == null) {
        break missingId;
      }

      id = R.id.coinKeyContainerView;
      LinearLayout coinKeyContainerView = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (coinKeyContainerView == null) {
        break missingId;
      }

      id = R.id.coverChapterImageView;
      ImageView coverChapterImageView = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (coverChapterImageView == null) {
        break missingId;
      }

      id = R.id.freeReadLayout;
      LinearLayout freeReadLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (freeReadLayout == null) {
        break missingId;
      }

      id = R.id.ivAdsUnlock;
      ImageView ivAdsUnlock = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivAdsUnlock == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivHearts;
      ImageView ivHearts = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivHearts == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ivTagDiscount;
      ImageView ivTagDiscount = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivTagDiscount == null) {
        break missingId;
      }

      id = R.id.llHearts;
      LinearLayout llHearts = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llHearts == null) {
        break missingId;
      }

      id = R.id.llHistoryMark;
      LinearLayout llHistoryMark = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llHistoryMark == null) {
        break missingId;
      }

      id = R.id.lockChapterContainerFrame;
      LinearLayout lockChapterContainerFrame = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (lockChapterContainerFrame == null) {
        break missingId;
      }

      id = R.id.timeWaiting;
      TextView timeWaiting = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (timeWaiting == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvHeartsChapter;
      TextView tvHeartsChapter = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvHeartsChapter == null) {
        break missingId;
      }

      id = R.id.tvOriginalCoin;
      TextView tvOriginalCoin = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvOriginalCoin == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvStarPrice;
      TextView tvStarPrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvStarPrice == null) {
        break missingId;
      }

      id = R.id.tvUnavailable;
      TextView tvUnavailable = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvUnavailable == null) {
        break missingId;
      }

      // This is a separate view from tvUnavailable and uses the id "unavailable", so the two
      // lookups must stay distinct.
      id = R.id.unavailable;
      ConstraintLayout unavailable = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
      if (unavailable == null) {
        break missingId;
      }

      id = R.id.updatedTextView;
      TextView updatedTextView = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (updatedTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new ComicDetailChapterItemBinding((LinearLayout) rootView, alreadyPurchaseTextView,
          alreadyReadLayout, chapterIndexTextView, chapterNameTextView, coinKeyContainerView,
          coverChapterImageView, freeReadLayout, ivAdsUnlock, ivCoin, ivHearts, ivStar,
          ivTagDiscount, llHearts, llHistoryMark, lockChapterContainerFrame, timeWaiting,
          tvDiscount, tvHeartsChapter, tvOriginalCoin, tvPrice, tvRemainingTime, tvStarPrice,
          tvUnavailable, unavailable, updatedTextView);
    }
    // Turns the numeric id into its resource name so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
