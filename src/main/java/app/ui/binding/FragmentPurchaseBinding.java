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
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds direct references to the views of R.layout.fragment_purchase. Every field is non-null and
 * final, because bind refuses to build an instance unless each required child is found.
 */
public final class FragmentPurchaseBinding {
  @NonNull
  public final ImageView addCoinImage;

  @NonNull
  public final ImageView addKeyImage;

  @NonNull
  public final ImageView adsImage;

  @NonNull
  public final TextView allDesText;

  @NonNull
  public final TextView allDiscountText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView allTitleText;

  @NonNull
  public final ImageView cancelDiscountCouponImage;

  @NonNull
  public final TextView chapterAmountText;

  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final ConstraintLayout clRentByAds;

  @NonNull
  public final ConstraintLayout clRentByCoin;

  @NonNull
  public final ConstraintLayout clRentByRentPass;

  @NonNull
  public final ConstraintLayout clRentByStar;

  @NonNull
  public final ConstraintLayout clStar;

  @NonNull
  public final ConstraintLayout clUnlockAll;

  @NonNull
  public final ConstraintLayout clUnlockByCoin;

  @NonNull
  public final ConstraintLayout clUnlockByFreePass;

  @NonNull
  public final ConstraintLayout clUnlockByStar;

  @NonNull
  public final ImageView coin1Image;

  @NonNull
  public final ImageView coin2Image;

  @NonNull
  public final TextView coinBalanceText;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView coinTitleText;

  /**
   * Declared with the RoundedImageView type so callers can use its corner settings without
   * casting.
   */
  @NonNull
  public final RoundedImageView comicImage;

  @NonNull
  public final ConstraintLayout continueReadingLayout;

  @NonNull
  public final ImageView continueReadingOptionImage;

  @NonNull
  public final TextView continueReadingOptionText;

  @NonNull
  public final TextView couponNameText;

  @NonNull
  public final TextView coinDesText;

  @NonNull
  public final TextView coinDiscountText;

  @NonNull
  public final TextView coinRentText;

  @NonNull
  public final ConstraintLayout discountAvailableLayout;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final ConstraintLayout discountUnavailableLayout;

  @NonNull
  public final ImageView discountImage;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout couponActiveLayout;

  /**
   * Same object as rootView, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView freePassDesText;

  @NonNull
  public final TextView freePassText;

  @NonNull
  public final TextView freePassTitleText;

  @NonNull
  public final ImageView freePass1Image;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconContinueReadingImage;

  @NonNull
  public final ImageView keyImage;

  @NonNull
  public final LinearLayout llPriceAll;

  @NonNull
  public final LinearLayout llPriceCoin;

  @NonNull
  public final LinearLayout llPurchaseMethod;

  @NonNull
  public final LinearLayout llRentByAds;

  @NonNull
  public final LinearLayout llRentByCoin;

  @NonNull
  public final LinearLayout llRentByRentPass;

  @NonNull
  public final LinearLayout llRentByStar;

  @NonNull
  public final LinearLayout llRentalMethod;

  @NonNull
  public final LinearLayout llSelectContinueReading;

  @NonNull
  public final LinearLayout llSelectCoupon;

  @NonNull
  public final LinearLayout llUnlockAll;

  @NonNull
  public final LinearLayout llUnlockByCoin;

  @NonNull
  public final LinearLayout llUnlockByFreePass;

  @NonNull
  public final LinearLayout llUnlockByStar;

  @NonNull
  public final TextView originalAllText;

  @NonNull
  public final TextView originalCoinText;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final ImageView rentCoinImage;

  @NonNull
  public final TextView rentAdsTitleText;

  @NonNull
  public final TextView rentAdsDesText;

  @NonNull
  public final TextView rentCoinTitleText;

  @NonNull
  public final TextView rentCoinDesText;

  @NonNull
  public final ImageView rentPassImage;

  @NonNull
  public final TextView rentPassTitleText;

  @NonNull
  public final TextView rentPassDesText;

  @NonNull
  public final TextView rentStarTitleText;

  @NonNull
  public final TextView rentStarDesText;

  @NonNull
  public final TextView rentalText;

  @NonNull
  public final ImageView star1Image;

  @NonNull
  public final ImageView star2Image;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView starBalanceText;

  @NonNull
  public final TextView starDesText;

  @NonNull
  public final TextView starRentText;

  @NonNull
  public final TextView starTitleText;

  @NonNull
  public final ImageView unlockAllImage;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView useCouponText;

  @NonNull
  public final TextView watchAdsText;

  /**
   * The view returned by getRoot. bind always sets it to the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter order differs from the field order, and is grouped by view type instead. Callers
   * must follow this list, not the field declarations. Any new view needs a parameter, an
   * assignment and an argument in bind.
   */
  public FragmentPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoin, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout clRentByAds, @NonNull ConstraintLayout clRentByCoin,
      @NonNull ConstraintLayout clRentByRentPass, @NonNull ConstraintLayout clRentByStar,
      @NonNull ConstraintLayout clStar, @NonNull ConstraintLayout clUnlockAll,
      @NonNull ConstraintLayout clUnlockByCoin, @NonNull ConstraintLayout clUnlockByFreePass,
      @NonNull ConstraintLayout clUnlockByStar, @NonNull ImageView addCoinImage,
      @NonNull ImageView addKeyImage, @NonNull ImageView adsImage,
      @NonNull ImageView cancelDiscountCouponImage, @NonNull ImageView coinImage,
      @NonNull ImageView coin1Image, @NonNull ImageView coin2Image,
      @NonNull RoundedImageView comicImage, @NonNull ImageView continueReadingOptionImage,
      @NonNull ImageView discountImage, @NonNull ImageView freePass1Image,
      @NonNull ImageView iconContinueReadingImage, @NonNull ImageView keyImage,
      @NonNull ImageView rentCoinImage, @NonNull ImageView rentPassImage,
      @NonNull ImageView star1Image, @NonNull ImageView star2Image,
      @NonNull ImageView unlockAllImage, @NonNull ConstraintLayout continueReadingLayout,
      @NonNull LinearLayout couponActiveLayout, @NonNull ConstraintLayout discountLayout,
      @NonNull ConstraintLayout discountAvailableLayout,
      @NonNull ConstraintLayout discountUnavailableLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout llPriceAll,
      @NonNull LinearLayout llPriceCoin, @NonNull LinearLayout llPurchaseMethod,
      @NonNull LinearLayout llRentByAds, @NonNull LinearLayout llRentByCoin,
      @NonNull LinearLayout llRentByRentPass, @NonNull LinearLayout llRentByStar,
      @NonNull LinearLayout llRentalMethod, @NonNull LinearLayout llSelectContinueReading,
      @NonNull LinearLayout llSelectCoupon, @NonNull LinearLayout llUnlockAll,
      @NonNull LinearLayout llUnlockByCoin, @NonNull LinearLayout llUnlockByFreePass,
      @NonNull LinearLayout llUnlockByStar, @NonNull TextView allText,
      @NonNull TextView allDesText, @NonNull TextView allDiscountText,
      @NonNull TextView allTitleText, @NonNull TextView chapterAmountText,
      @NonNull TextView chapterNameText, @NonNull TextView coinText,
      @NonNull TextView coinBalanceText, @NonNull TextView coinDesText,
      @NonNull TextView coinDiscountText, @NonNull TextView coinRentText,
      @NonNull TextView coinTitleText, @NonNull TextView continueReadingOptionText,
      @NonNull TextView couponNameText, @NonNull TextView freePassText,
      @NonNull TextView freePassDesText, @NonNull TextView freePassTitleText,
      @NonNull TextView originalAllText, @NonNull TextView originalCoinText,
      @NonNull TextView purchaseText, @NonNull TextView rentAdsDesText,
      @NonNull TextView rentAdsTitleText, @NonNull TextView rentCoinDesText,
      @NonNull TextView rentCoinTitleText, @NonNull TextView rentPassDesText,
      @NonNull TextView rentPassTitleText, @NonNull TextView rentStarDesText,
      @NonNull TextView rentStarTitleText, @NonNull TextView rentalText,
      @NonNull TextView starText, @NonNull TextView starBalanceText,
      @NonNull TextView starDesText, @NonNull TextView starRentText,
      @NonNull TextView starTitleText, @NonNull TextView submitText,
      @NonNull TextView titleText, @NonNull TextView useCouponText,
      @NonNull TextView watchAdsText, @NonNull View divider) {
    // The rootView and rootContainer parameters are given the same object by bind, so both fields
    // point at one view.
    this.rootView = rootView;
    this.addCoinImage = addCoinImage;
    this.addKeyImage = addKeyImage;
    this.adsImage = adsImage;
    this.allDesText = allDesText;
    this.allDiscountText = allDiscountText;
    this.allText = allText;
    this.allTitleText = allTitleText;
    this.cancelDiscountCouponImage = cancelDiscountCouponImage;
    this.chapterAmountText = chapterAmountText;
    this.chapterNameText = chapterNameText;
    this.clCoin = clCoin;
    this.clRentByAds = clRentByAds;
    this.clRentByCoin = clRentByCoin;
    this.clRentByRentPass = clRentByRentPass;
    this.clRentByStar = clRentByStar;
    this.clStar = clStar;
    this.clUnlockAll = clUnlockAll;
    this.clUnlockByCoin = clUnlockByCoin;
    this.clUnlockByFreePass = clUnlockByFreePass;
    this.clUnlockByStar = clUnlockByStar;
    this.coin1Image = coin1Image;
    this.coin2Image = coin2Image;
    this.coinBalanceText = coinBalanceText;
    this.coinImage = coinImage;
    this.coinText = coinText;
    this.coinTitleText = coinTitleText;
    this.comicImage = comicImage;
    this.continueReadingLayout = continueReadingLayout;
    this.continueReadingOptionImage = continueReadingOptionImage;
    this.continueReadingOptionText = continueReadingOptionText;
    this.couponNameText = couponNameText;
    this.coinDesText = coinDesText;
    this.coinDiscountText = coinDiscountText;
    this.coinRentText = coinRentText;
    this.discountAvailableLayout = discountAvailableLayout;
    this.discountLayout = discountLayout;
    this.discountUnavailableLayout = discountUnavailableLayout;
    this.discountImage = discountImage;
    this.divider = divider;
    this.couponActiveLayout = couponActiveLayout;
    this.rootContainer = rootContainer;
    this.freePassDesText = freePassDesText;
    this.freePassText = freePassText;
    this.freePassTitleText = freePassTitleText;
    this.freePass1Image = freePass1Image;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.iconContinueReadingImage = iconContinueReadingImage;
    this.keyImage = keyImage;
    this.llPriceAll = llPriceAll;
    this.llPriceCoin = llPriceCoin;
    this.llPurchaseMethod = llPurchaseMethod;
    this.llRentByAds = llRentByAds;
    this.llRentByCoin = llRentByCoin;
    this.llRentByRentPass = llRentByRentPass;
    this.llRentByStar = llRentByStar;
    this.llRentalMethod = llRentalMethod;
    this.llSelectContinueReading = llSelectContinueReading;
    this.llSelectCoupon = llSelectCoupon;
    this.llUnlockAll = llUnlockAll;
    this.llUnlockByCoin = llUnlockByCoin;
    this.llUnlockByFreePass = llUnlockByFreePass;
    this.llUnlockByStar = llUnlockByStar;
    this.originalAllText = originalAllText;
    this.originalCoinText = originalCoinText;
    this.purchaseText = purchaseText;
    this.rentCoinImage = rentCoinImage;
    this.rentAdsTitleText = rentAdsTitleText;
    this.rentAdsDesText = rentAdsDesText;
    this.rentCoinTitleText = rentCoinTitleText;
    this.rentCoinDesText = rentCoinDesText;
    this.rentPassImage = rentPassImage;
    this.rentPassTitleText = rentPassTitleText;
    this.rentPassDesText = rentPassDesText;
    this.rentStarTitleText = rentStarTitleText;
    this.rentStarDesText = rentStarDesText;
    this.rentalText = rentalText;
    this.star1Image = star1Image;
    this.star2Image = star2Image;
    this.starText = starText;
    this.starBalanceText = starBalanceText;
    this.starDesText = starDesText;
    this.starRentText = starRentText;
    this.starTitleText = starTitleText;
    this.unlockAllImage = unlockAllImage;
    this.submitText = submitText;
    this.titleText = titleText;
    this.useCouponText = useCouponText;
    this.watchAdsText = watchAdsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_purchase and binds it in one step. When attachToParent is true, parent must
   * be non-null, because it is used to add the view.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false so that the call returns the inflated
    // view itself, not the parent. Passing the parent still lets its layout params be applied.
    // Attaching is then done by hand so the binding is built on the new view either way.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    // Passing true with a null parent is not guarded here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child by id under rootView and builds the binding. rootView must be the root of
   * fragment_purchase. Lookups run in a fixed order, and the first one absent ends the method with
   * an exception.
   */
  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // The labelled block lets any failed lookup skip the final return and fall through to the
    // error report. Only a layout that has every id below reaches the constructor.
    missingId: {
      id = R.id.clCoin;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      // The root view is cast directly rather than looked up by id, so rootContainer and rootView
      // are the same object. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, not with the missing-view error below.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clRentByAds;
      ConstraintLayout clRentByAds = ViewBindings.findChildViewById(rootView, id);
      if (clRentByAds == null) {
        break missingId;
      }

      id = R.id.clRentByCoin;
      ConstraintLayout clRentByCoin = ViewBindings.findChildViewById(rootView, id);
      if (clRentByCoin == null) {
        break missingId;
      }

      id = R.id.clRentByRentPass;
      ConstraintLayout clRentByRentPass = ViewBindings.findChildViewById(rootView, id);
      if (clRentByRentPass == null) {
        break missingId;
      }

      id = R.id.clRentByStar;
      ConstraintLayout clRentByStar = ViewBindings.findChildViewById(rootView, id);
      if (clRentByStar == null) {
        break missingId;
      }

      id = R.id.clStar;
      ConstraintLayout clStar = ViewBindings.findChildViewById(rootView, id);
      if (clStar == null) {
        break missingId;
      }

      id = R.id.clUnlockAll;
      ConstraintLayout clUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockAll == null) {
        break missingId;
      }

      id = R.id.clUnlockByCoin;
      ConstraintLayout clUnlockByCoin = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockByCoin == null) {
        break missingId;
      }

      id = R.id.clUnlockByFreePass;
      ConstraintLayout clUnlockByFreePass = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockByFreePass == null) {
        break missingId;
      }

      id = R.id.clUnlockByStar;
      ConstraintLayout clUnlockByStar = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockByStar == null) {
        break missingId;
      }

      // Field names do not always follow the ids: ivX ids become xImage fields and tvX ids become
      // xText fields. Search by id when matching this class against the layout.
      id = R.id.ivAddCoin;
      ImageView addCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (addCoinImage == null) {
        break missingId;
      }

      id = R.id.ivAddKey;
      ImageView addKeyImage = ViewBindings.findChildViewById(rootView, id);
      if (addKeyImage == null) {
        break missingId;
      }

      id = R.id.ivAds;
      ImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      id = R.id.ivCancelDiscountCoupon;
      ImageView cancelDiscountCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelDiscountCouponImage == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.ivCoin1;
      ImageView coin1Image = ViewBindings.findChildViewById(rootView, id);
      if (coin1Image == null) {
        break missingId;
      }

      id = R.id.ivCoin2;
      ImageView coin2Image = ViewBindings.findChildViewById(rootView, id);
      if (coin2Image == null) {
        break missingId;
      }

      // The layout element for ivComic must be a RoundedImageView, not a plain ImageView, or
      // binding fails on the cast.
      id = R.id.ivComic;
      RoundedImageView comicImage = ViewBindings.findChildViewById(rootView, id);
      if (comicImage == null) {
        break missingId;
      }

      id = R.id.ivContinueReadingOption;
      ImageView continueReadingOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingOptionImage == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.ivFreePass1;
      ImageView freePass1Image = ViewBindings.findChildViewById(rootView, id);
      if (freePass1Image == null) {
        break missingId;
      }

      id = R.id.ivIconContinueReading;
      ImageView iconContinueReadingImage = ViewBindings.findChildViewById(rootView, id);
      if (iconContinueReadingImage == null) {
        break missingId;
      }

      id = R.id.ivKey;
      ImageView keyImage = ViewBindings.findChildViewById(rootView, id);
      if (keyImage == null) {
        break missingId;
      }

      id = R.id.ivRentCoin;
      ImageView rentCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (rentCoinImage == null) {
        break missingId;
      }

      id = R.id.ivRentPass;
      ImageView rentPassImage = ViewBindings.findChildViewById(rootView, id);
      if (rentPassImage == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      ImageView star1Image = ViewBindings.findChildViewById(rootView, id);
      if (star1Image == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView star2Image = ViewBindings.findChildViewById(rootView, id);
      if (star2Image == null) {
        break missingId;
      }

      id = R.id.ivUnlockAll;
      ImageView unlockAllImage = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllImage == null) {
        break missingId;
      }

      // The id carries an ll prefix but the view is bound as a ConstraintLayout. The layout
      // element must really be a ConstraintLayout, or the assignment fails with a
      // ClassCastException.
      id = R.id.llContinueReading;
      ConstraintLayout continueReadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingLayout == null) {
        break missingId;
      }

      id = R.id.llCouponActive;
      LinearLayout couponActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponActiveLayout == null) {
        break missingId;
      }

      // The same ll-prefixed id with a ConstraintLayout type applies to the two discount layouts
      // that follow.
      id = R.id.llDiscount;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.llDiscountAvailable;
      ConstraintLayout discountAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountAvailableLayout == null) {
        break missingId;
      }

      id = R.id.llDiscountUnavailable;
      ConstraintLayout discountUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountUnavailableLayout == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.llPriceAll;
      LinearLayout llPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAll == null) {
        break missingId;
      }

      id = R.id.llPriceCoin;
      LinearLayout llPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (llPriceCoin == null) {
        break missingId;
      }

      id = R.id.llPurchaseMethod;
      LinearLayout llPurchaseMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseMethod == null) {
        break missingId;
      }

      id = R.id.llRentByAds;
      LinearLayout llRentByAds = ViewBindings.findChildViewById(rootView, id);
      if (llRentByAds == null) {
        break missingId;
      }

      id = R.id.llRentByCoin;
      LinearLayout llRentByCoin = ViewBindings.findChildViewById(rootView, id);
      if (llRentByCoin == null) {
        break missingId;
      }

      id = R.id.llRentByRentPass;
      LinearLayout llRentByRentPass = ViewBindings.findChildViewById(rootView, id);
      if (llRentByRentPass == null) {
        break missingId;
      }

      id = R.id.llRentByStar;
      LinearLayout llRentByStar = ViewBindings.findChildViewById(rootView, id);
      if (llRentByStar == null) {
        break missingId;
      }

      id = R.id.llRentalMethod;
      LinearLayout llRentalMethod = ViewBindings.findChildViewById(rootView, id);
      if (llRentalMethod == null) {
        break missingId;
      }

      id = R.id.llSelectContinueReading;
      LinearLayout llSelectContinueReading = ViewBindings.findChildViewById(rootView, id);
      if (llSelectContinueReading == null) {
        break missingId;
      }

      id = R.id.llSelectCoupon;
      LinearLayout llSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCoupon == null) {
        break missingId;
      }

      id = R.id.llUnlockAll;
      LinearLayout llUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockAll == null) {
        break missingId;
      }

      id = R.id.llUnlockByCoin;
      LinearLayout llUnlockByCoin = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockByCoin == null) {
        break missingId;
      }

      id = R.id.llUnlockByFreePass;
      LinearLayout llUnlockByFreePass = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockByFreePass == null) {
        break missingId;
      }

      id = R.id.llUnlockByStar;
      LinearLayout llUnlockByStar = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockByStar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tvAllDes;
      TextView allDesText = ViewBindings.findChildViewById(rootView, id);
      if (allDesText == null) {
        break missingId;
      }

      id = R.id.tvAllDiscount;
      TextView allDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (allDiscountText == null) {
        break missingId;
      }

      id = R.id.tvAllTitle;
      TextView allTitleText = ViewBindings.findChildViewById(rootView, id);
      if (allTitleText == null) {
        break missingId;
      }

      id = R.id.tvChapterAmount;
      TextView chapterAmountText = ViewBindings.findChildViewById(rootView, id);
      if (chapterAmountText == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView chapterNameText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNameText == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      TextView coinBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceText == null) {
        break missingId;
      }

      id = R.id.tvCoinDes;
      TextView coinDesText = ViewBindings.findChildViewById(rootView, id);
      if (coinDesText == null) {
        break missingId;
      }

      id = R.id.tvCoinDiscount;
      TextView coinDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (coinDiscountText == null) {
        break missingId;
      }

      id = R.id.tvCoinRent;
      TextView coinRentText = ViewBindings.findChildViewById(rootView, id);
      if (coinRentText == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      TextView coinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleText == null) {
        break missingId;
      }

      id = R.id.tvContinueReadingOption;
      TextView continueReadingOptionText = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingOptionText == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView couponNameText = ViewBindings.findChildViewById(rootView, id);
      if (couponNameText == null) {
        break missingId;
      }

      id = R.id.tvFreePass;
      TextView freePassText = ViewBindings.findChildViewById(rootView, id);
      if (freePassText == null) {
        break missingId;
      }

      id = R.id.tvFreePassDes;
      TextView freePassDesText = ViewBindings.findChildViewById(rootView, id);
      if (freePassDesText == null) {
        break missingId;
      }

      id = R.id.tvFreePassTitle;
      TextView freePassTitleText = ViewBindings.findChildViewById(rootView, id);
      if (freePassTitleText == null) {
        break missingId;
      }

      id = R.id.tvOriginalAll;
      TextView originalAllText = ViewBindings.findChildViewById(rootView, id);
      if (originalAllText == null) {
        break missingId;
      }

      id = R.id.tvOriginalCoin;
      TextView originalCoinText = ViewBindings.findChildViewById(rootView, id);
      if (originalCoinText == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView purchaseText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseText == null) {
        break missingId;
      }

      id = R.id.tvRentAdsDes;
      TextView rentAdsDesText = ViewBindings.findChildViewById(rootView, id);
      if (rentAdsDesText == null) {
        break missingId;
      }

      id = R.id.tvRentAdsTitle;
      TextView rentAdsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rentAdsTitleText == null) {
        break missingId;
      }

      id = R.id.tvRentCoinDes;
      TextView rentCoinDesText = ViewBindings.findChildViewById(rootView, id);
      if (rentCoinDesText == null) {
        break missingId;
      }

      id = R.id.tvRentCoinTitle;
      TextView rentCoinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rentCoinTitleText == null) {
        break missingId;
      }

      id = R.id.tvRentPassDes;
      TextView rentPassDesText = ViewBindings.findChildViewById(rootView, id);
      if (rentPassDesText == null) {
        break missingId;
      }

      id = R.id.tvRentPassTitle;
      TextView rentPassTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rentPassTitleText == null) {
        break missingId;
      }

      id = R.id.tvRentStarDes;
      TextView rentStarDesText = ViewBindings.findChildViewById(rootView, id);
      if (rentStarDesText == null) {
        break missingId;
      }

      id = R.id.tvRentStarTitle;
      TextView rentStarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rentStarTitleText == null) {
        break missingId;
      }

      id = R.id.tvRental;
      TextView rentalText = ViewBindings.findChildViewById(rootView, id);
      if (rentalText == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.tvStarBalance;
      TextView starBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (starBalanceText == null) {
        break missingId;
      }

      id = R.id.tvStarDes;
      TextView starDesText = ViewBindings.findChildViewById(rootView, id);
      if (starDesText == null) {
        break missingId;
      }

      id = R.id.tvStarRent;
      TextView starRentText = ViewBindings.findChildViewById(rootView, id);
      if (starRentText == null) {
        break missingId;
      }

      id = R.id.tvStarTitle;
      TextView starTitleText = ViewBindings.findChildViewById(rootView, id);
      if (starTitleText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUseCoupon;
      TextView useCouponText = ViewBindings.findChildViewById(rootView, id);
      if (useCouponText == null) {
        break missingId;
      }

      id = R.id.tvWatchAds;
      TextView watchAdsText = ViewBindings.findChildViewById(rootView, id);
      if (watchAdsText == null) {
        break missingId;
      }

      // The view with id vLine is exposed as divider. It is typed only as View, so any view type
      // in the layout satisfies it.
      id = R.id.vLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The arguments are positional, and many neighbours share a type. Swapping two TextViews
      // here or in the constructor still compiles but wires the wrong views, so this order must
      // match the constructor's parameter list exactly.
      return new FragmentPurchaseBinding((ConstraintLayout) rootView, clCoin, rootContainer,
          clRentByAds, clRentByCoin, clRentByRentPass, clRentByStar, clStar, clUnlockAll,
          clUnlockByCoin, clUnlockByFreePass, clUnlockByStar, addCoinImage, addKeyImage,
          adsImage, cancelDiscountCouponImage, coinImage, coin1Image, coin2Image, comicImage,
          continueReadingOptionImage, discountImage, freePass1Image, iconContinueReadingImage,
          keyImage, rentCoinImage, rentPassImage, star1Image, star2Image, unlockAllImage,
          continueReadingLayout, couponActiveLayout, discountLayout, discountAvailableLayout,
          discountUnavailableLayout, footerLayout, headerLayout, llPriceAll, llPriceCoin,
          llPurchaseMethod, llRentByAds, llRentByCoin, llRentByRentPass, llRentByStar,
          llRentalMethod, llSelectContinueReading, llSelectCoupon, llUnlockAll, llUnlockByCoin,
          llUnlockByFreePass, llUnlockByStar, allText, allDesText, allDiscountText,
          allTitleText, chapterAmountText, chapterNameText, coinText, coinBalanceText,
          coinDesText, coinDiscountText, coinRentText, coinTitleText, continueReadingOptionText,
          couponNameText, freePassText, freePassDesText, freePassTitleText, originalAllText,
          originalCoinText, purchaseText, rentAdsDesText, rentAdsTitleText, rentCoinDesText,
          rentCoinTitleText, rentPassDesText, rentPassTitleText, rentStarDesText,
          rentStarTitleText, rentalText, starText, starBalanceText, starDesText, starRentText,
          starTitleText, submitText, titleText, useCouponText, watchAdsText, divider);
    }
    // The id holds the last id tried, which is the first one missing, because each check breaks
    // out before id is reassigned. getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException that names the view, so a layout and
    // this class that have drifted apart fail at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
