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

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code vh_comic_detail_header} layout.
 */
public final class ComicDetailHeaderBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and it is the same object as contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView addShelfImageView;

  @NonNull
  public final TextView addShelfTextView;

  @NonNull
  public final ImageView addToBookshelfIcon;

  @NonNull
  public final TextView addToBookshelfTextView;

  @NonNull
  public final ConstraintLayout btnAddToBookShelf;

  @NonNull
  public final LinearLayout btnSort;

  @NonNull
  public final LinearLayout btnSort2;

  @NonNull
  public final ConstraintLayout buyAllCoinOnly;

  @NonNull
  public final ConstraintLayout buyAllLayout;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFirst2;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivLast2;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTabletBg;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llDonationInfo;

  @NonNull
  public final LinearLayout llFlashSaleTag;

  @NonNull
  public final LinearLayout llHearts;

  @NonNull
  public final LinearLayout llHideInfo;

  @NonNull
  public final LinearLayout llPriceBuyAll;

  @NonNull
  public final LinearLayout llPriceBuyAllCoin;

  @NonNull
  public final LinearLayout llTorneDexTag;

  @NonNull
  public final LinearLayout showAddShelfLayout;

  @NonNull
  public final LinearLayout showViewLayout;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBuyAllCoinLastPrice;

  @NonNull
  public final TextView tvBuyAllCoinOldPrice;

  @NonNull
  public final TextView tvBuyAllCoinPercentage;

  @NonNull
  public final TextView tvBuyAllLastPrice;

  @NonNull
  public final TextView tvBuyAllOldPrice;

  @NonNull
  public final TextView tvBuyAllPercentage;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory2;

  @NonNull
  public final TextView tvCategory3;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final EllipsizeTextView tvDescription;

  @NonNull
  public final TextView tvFlashSaleCountDown;

  @NonNull
  public final TextView tvFlashSaleDes;

  @NonNull
  public final TextView tvFreePass;

  @NonNull
  public final TextView tvHearts;

  @NonNull
  public final TextView tvTorneDexCountDown;

  @NonNull
  public final TextView tvTorneDexDes;

  @NonNull
  public final TextView tvRentPass;

  @NonNull
  public final TextView tvSplit1;

  @NonNull
  public final TextView tvSplit2;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vBuyAll;

  @NonNull
  public final View vBuyAllCoin;

  @NonNull
  public final View vLine;

  @NonNull
  public final TextView viewTotalTextView;

  public ComicDetailHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView addShelfImageView, @NonNull TextView addShelfTextView,
      @NonNull ImageView addToBookshelfIcon, @NonNull TextView addToBookshelfTextView,
      @NonNull ConstraintLayout btnAddToBookShelf, @NonNull LinearLayout btnSort,
      @NonNull LinearLayout btnSort2, @NonNull ConstraintLayout buyAllCoinOnly,
      @NonNull ConstraintLayout buyAllLayout, @NonNull ImageView imageView13,
      @NonNull ImageView ivCover, @NonNull ImageView ivDownload, @NonNull ImageView ivFirst,
      @NonNull ImageView ivFirst2, @NonNull ImageView ivLast, @NonNull ImageView ivLast2,
      @NonNull ImageView ivSendGift, @NonNull ImageView ivShare, @NonNull ImageView ivTabletBg,
      @NonNull ImageView ivYoutube, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llDonationInfo,
      @NonNull LinearLayout llFlashSaleTag, @NonNull LinearLayout llHearts,
      @NonNull LinearLayout llHideInfo, @NonNull LinearLayout llPriceBuyAll,
      @NonNull LinearLayout llPriceBuyAllCoin, @NonNull LinearLayout llTorneDexTag,
      @NonNull LinearLayout showAddShelfLayout, @NonNull LinearLayout showViewLayout,
      @NonNull TextView textView12, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBuyAllCoinLastPrice, @NonNull TextView tvBuyAllCoinOldPrice,
      @NonNull TextView tvBuyAllCoinPercentage, @NonNull TextView tvBuyAllLastPrice,
      @NonNull TextView tvBuyAllOldPrice, @NonNull TextView tvBuyAllPercentage,
      @NonNull TextView tvCategory1, @NonNull TextView tvCategory2, @NonNull TextView tvCategory3,
      @NonNull TextView tvComicName, @NonNull EllipsizeTextView tvDescription,
      @NonNull TextView tvFlashSaleCountDown, @NonNull TextView tvFlashSaleDes,
      @NonNull TextView tvFreePass, @NonNull TextView tvHearts,
      @NonNull TextView tvTorneDexCountDown, @NonNull TextView tvTorneDexDes,
      @NonNull TextView tvRentPass, @NonNull TextView tvSplit1, @NonNull TextView tvSplit2,
      @NonNull TextView tvUpdate, @NonNull View vBuyAll, @NonNull View vBuyAllCoin,
      @NonNull View vLine, @NonNull TextView viewTotalTextView) {
    // Plain field stores with no copies or checks. The binding holds references to live views and
    // shares them with the view tree.
    this.rootLayout = rootLayout;
    this.addShelfImageView = addShelfImageView;
    this.addShelfTextView = addShelfTextView;
    this.addToBookshelfIcon = addToBookshelfIcon;
    this.addToBookshelfTextView = addToBookshelfTextView;
    this.btnAddToBookShelf = btnAddToBookShelf;
    this.btnSort = btnSort;
    this.btnSort2 = btnSort2;
    this.buyAllCoinOnly = buyAllCoinOnly;
    this.buyAllLayout = buyAllLayout;
    this.imageView13 = imageView13;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.ivFirst = ivFirst;
    this.ivFirst2 = ivFirst2;
    this.ivLast = ivLast;
    this.ivLast2 = ivLast2;
    this.ivSendGift = ivSendGift;
    this.ivShare = ivShare;
    this.ivTabletBg = ivTabletBg;
    this.ivYoutube = ivYoutube;
    this.contentLayout = contentLayout;
    this.llCategories = llCategories;
    this.llDonationInfo = llDonationInfo;
    this.llFlashSaleTag = llFlashSaleTag;
    this.llHearts = llHearts;
    this.llHideInfo = llHideInfo;
    this.llPriceBuyAll = llPriceBuyAll;
    this.llPriceBuyAllCoin = llPriceBuyAllCoin;
    this.llTorneDexTag = llTorneDexTag;
    this.showAddShelfLayout = showAddShelfLayout;
    this.showViewLayout = showViewLayout;
    this.textView12 = textView12;
    this.tvAuthorName = tvAuthorName;
    this.tvBuyAllCoinLastPrice = tvBuyAllCoinLastPrice;
    this.tvBuyAllCoinOldPrice = tvBuyAllCoinOldPrice;
    this.tvBuyAllCoinPercentage = tvBuyAllCoinPercentage;
    this.tvBuyAllLastPrice = tvBuyAllLastPrice;
    this.tvBuyAllOldPrice = tvBuyAllOldPrice;
    this.tvBuyAllPercentage = tvBuyAllPercentage;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvComicName = tvComicName;
    this.tvDescription = tvDescription;
    this.tvFlashSaleCountDown = tvFlashSaleCountDown;
    this.tvFlashSaleDes = tvFlashSaleDes;
    this.tvFreePass = tvFreePass;
    this.tvHearts = tvHearts;
    this.tvTorneDexCountDown = tvTorneDexCountDown;
    this.tvTorneDexDes = tvTorneDexDes;
    this.tvRentPass = tvRentPass;
    this.tvSplit1 = tvSplit1;
    this.tvSplit2 = tvSplit2;
    this.tvUpdate = tvUpdate;
    this.vBuyAll = vBuyAll;
    this.vBuyAllCoin = vBuyAllCoin;
    this.vLine = vLine;
    this.viewTotalTextView = viewTotalTextView;
  }

  /**
   * Returns the view that bind was given. Add this to a parent or set it as content, not any child
   * field.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds the header from the layout and binds every required child. If attachToParent is true,
   * parent must be non-null, since the view is added to it directly.
   */
  @NonNull
  public static ComicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToParent false even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the inflated view, and bind would then search
    // the wrong tree and cast the parent to ConstraintLayout. Passing the parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.vh_comic_detail_header, parent, false);
    // Attaching is done by hand so the returned binding still wraps the inflated root. With
    // attachToParent true and a null parent this throws, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout missing a view throws while the view is already
    // in the parent.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and fails on the first one not found. rootView
   * must be the ConstraintLayout root of this layout, not a parent that contains it.
   */
  @NonNull
  public static ComicDetailHeaderBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block replaces a chain of nested ifs. Any missing view breaks out to the error
    // path below, and a normal finish returns from inside the block. Every lookup must assign id
    // before it searches, or the error would name the previous view.
    missingId: {
      // Each step follows the same pattern: record the id, look it up, cast to the field's type,
      // and stop on null. A new field needs all four parts in the same order.
      id = R.id.addShelfImageView;
      ImageView addShelfImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addShelfImageView == null) {
        break missingId;
      }

      id = R.id.addShelfTextView;
      TextView addShelfTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addShelfTextView == null) {
        break missingId;
      }

      id = R.id.addToBookshelfIcon;
      ImageView addToBookshelfIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addToBookshelfIcon == null) {
        break missingId;
      }

      id = R.id.addToBookshelfTextView;
      TextView addToBookshelfTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToBookshelfTextView == null) {
        break missingId;
      }

      id = R.id.btnAddToBookShelf;
      ConstraintLayout btnAddToBookShelf =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBookShelf == null) {
        break missingId;
      }

      id = R.id.btnSort;
      LinearLayout btnSort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btnSort2;
      LinearLayout btnSort2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSort2 == null) {
        break missingId;
      }

      id = R.id.buyAllCoinOnly;
      ConstraintLayout buyAllCoinOnly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyAllCoinOnly == null) {
        break missingId;
      }

      id = R.id.buyAllLayout;
      ConstraintLayout buyAllLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyAllLayout == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivFirst2;
      ImageView ivFirst2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirst2 == null) {
        break missingId;
      }

      id = R.id.ivLast;
      ImageView ivLast = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivLast2;
      ImageView ivLast2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLast2 == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      ImageView ivSendGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTabletBg;
      ImageView ivTabletBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTabletBg == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      // The content layout is the root view itself, not a child lookup, so it needs no id and
      // cannot take the missing-view path. rootLayout and contentLayout end up as the same object.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.llCategories;
      LinearLayout llCategories = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llDonationInfo;
      LinearLayout llDonationInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDonationInfo == null) {
        break missingId;
      }

      id = R.id.llFlashSaleTag;
      LinearLayout llFlashSaleTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFlashSaleTag == null) {
        break missingId;
      }

      id = R.id.llHearts;
      LinearLayout llHearts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHearts == null) {
        break missingId;
      }

      id = R.id.llHideInfo;
      LinearLayout llHideInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHideInfo == null) {
        break missingId;
      }

      id = R.id.llPriceBuyAll;
      LinearLayout llPriceBuyAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceBuyAll == null) {
        break missingId;
      }

      id = R.id.llPriceBuyAllCoin;
      LinearLayout llPriceBuyAllCoin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceBuyAllCoin == null) {
        break missingId;
      }

      id = R.id.llTorneDexTag;
      LinearLayout llTorneDexTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTorneDexTag == null) {
        break missingId;
      }

      id = R.id.showAddShelfLayout;
      LinearLayout showAddShelfLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (showAddShelfLayout == null) {
        break missingId;
      }

      id = R.id.showViewLayout;
      LinearLayout showViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (showViewLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvBuyAllCoinLastPrice;
      TextView tvBuyAllCoinLastPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllCoinLastPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllCoinOldPrice;
      TextView tvBuyAllCoinOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllCoinOldPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllCoinPercentage;
      TextView tvBuyAllCoinPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllCoinPercentage == null) {
        break missingId;
      }

      id = R.id.tvBuyAllLastPrice;
      TextView tvBuyAllLastPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllLastPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllOldPrice;
      TextView tvBuyAllOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllOldPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllPercentage;
      TextView tvBuyAllPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllPercentage == null) {
        break missingId;
      }

      id = R.id.tvCategory1;
      TextView tvCategory1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tvCategory2;
      TextView tvCategory2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tvCategory3;
      TextView tvCategory3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView tvComicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // The cast ties this view to EllipsizeTextView. A plain TextView in the layout under this id
      // fails here rather than at the null check.
      EllipsizeTextView tvDescription =
          (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFlashSaleCountDown;
      TextView tvFlashSaleCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleCountDown == null) {
        break missingId;
      }

      id = R.id.tvFlashSaleDes;
      TextView tvFlashSaleDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleDes == null) {
        break missingId;
      }

      id = R.id.tvFreePass;
      TextView tvFreePass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreePass == null) {
        break missingId;
      }

      id = R.id.tvHearts;
      TextView tvHearts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHearts == null) {
        break missingId;
      }

      id = R.id.tvTorneDexCountDown;
      TextView tvTorneDexCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTorneDexCountDown == null) {
        break missingId;
      }

      id = R.id.tvTorneDexDes;
      TextView tvTorneDexDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTorneDexDes == null) {
        break missingId;
      }

      id = R.id.tvRentPass;
      TextView tvRentPass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRentPass == null) {
        break missingId;
      }

      id = R.id.tvSplit1;
      TextView tvSplit1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplit1 == null) {
        break missingId;
      }

      id = R.id.tvSplit2;
      TextView tvSplit2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplit2 == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.vBuyAll;
      // These three are used as plain View, so no cast is made. The layout may give them any view
      // type.
      View vBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (vBuyAll == null) {
        break missingId;
      }

      id = R.id.vBuyAllCoin;
      View vBuyAllCoin = ViewBindings.findChildViewById(rootView, id);
      if (vBuyAllCoin == null) {
        break missingId;
      }

      // The resource id is v_line while the field is vLine. Renaming either side does not rename
      // the other.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewTotalTextView;
      TextView viewTotalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTotalTextView == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TextViews still compiles
      // but binds the wrong widgets. The order must match the constructor exactly. The root is
      // cast again here, and that cast cannot fail once the earlier one has passed.
      return new ComicDetailHeaderBinding((ConstraintLayout) rootView, addShelfImageView,
          addShelfTextView, addToBookshelfIcon, addToBookshelfTextView, btnAddToBookShelf, btnSort,
          btnSort2, buyAllCoinOnly, buyAllLayout, imageView13, ivCover, ivDownload, ivFirst,
          ivFirst2, ivLast, ivLast2, ivSendGift, ivShare, ivTabletBg, ivYoutube, contentLayout,
          llCategories, llDonationInfo, llFlashSaleTag, llHearts, llHideInfo, llPriceBuyAll,
          llPriceBuyAllCoin, llTorneDexTag, showAddShelfLayout, showViewLayout, textView12,
          tvAuthorName, tvBuyAllCoinLastPrice, tvBuyAllCoinOldPrice, tvBuyAllCoinPercentage,
          tvBuyAllLastPrice, tvBuyAllOldPrice, tvBuyAllPercentage, tvCategory1, tvCategory2,
          tvCategory3, tvComicName, tvDescription, tvFlashSaleCountDown, tvFlashSaleDes, tvFreePass,
          tvHearts, tvTorneDexCountDown, tvTorneDexDes, tvRentPass, tvSplit1, tvSplit2, tvUpdate,
          vBuyAll, vBuyAllCoin, vLine, viewTotalTextView);
    }
    // At this point id holds the resource id of the first lookup that returned null, so the
    // message names the view that is absent from the layout. Views later in the order are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name. A view that exists
    // but has another type fails earlier in its cast with ClassCastException, which names no id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
