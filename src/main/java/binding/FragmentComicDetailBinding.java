package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds direct references to the views of R.layout.fragment_comic_detail so callers skip repeated
 * findViewById lookups. Every field is final, and when the instance comes from bind every field is
 * non-null, because bind builds nothing if any listed view is missing.
 */
public final class FragmentComicDetailBinding {
  /**
   * The layout's top-level view. bind casts it to ConstraintLayout, so the layout root must be
   * that type.
   */
  public final ConstraintLayout rootView;

  public final ImageView addShelfImageView;

  public final TextView addShelfTextView;

  public final ImageView addToBookshelfIcon;

  public final TextView addToBookshelfTextView;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout btnAddToBookShelf;

  public final LinearLayout btnSort;

  public final LinearLayout btnSort2;

  public final ConstraintLayout buyAllCoinOnly;

  public final ConstraintLayout buyAllLayout;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final ImageView imageView13;

  public final ImageView ivCover;

  public final ImageView ivFirst;

  public final ImageView ivFirst2;

  public final ImageView ivLast;

  public final ImageView ivLast2;

  public final ImageView ivSendGift;

  public final ImageView ivShare;

  public final ImageView ivTabletBg;

  public final ImageView ivYoutube;

  public final LinearLayout llCategories;

  public final LinearLayout llDonationInfo;

  public final LinearLayout llFlashSaleTag;

  public final LinearLayout llHearts;

  public final LinearLayout llHideInfo;

  public final LinearLayout llPriceBuyAll;

  public final LinearLayout llPriceBuyAllCoin;

  public final LinearLayout llTorneDexTag;

  public final RecyclerView rvChapters;

  public final LinearLayout showAddShelfLayout;

  public final LinearLayout showViewLayout;

  public final TextView textView12;

  public final TextView tvAuthorName;

  public final TextView tvBuyAllCoinLastPrice;

  public final TextView tvBuyAllCoinOldPrice;

  public final TextView tvBuyAllCoinPercentage;

  public final TextView tvBuyAllLastPrice;

  public final TextView tvBuyAllOldPrice;

  public final TextView tvBuyAllPercentage;

  public final TextView tvCategory1;

  public final TextView tvCategory2;

  public final TextView tvCategory3;

  public final TextView tvComicName;

  /**
   * Typed as the library EllipsizeTextView, so the layout must declare that exact class under
   * tvDescription. A plain TextView there makes bind fail with ClassCastException.
   */
  public final EllipsizeTextView tvDescription;

  public final TextView tvFlashSaleCountDown;

  public final TextView tvFlashSaleDes;

  public final TextView tvFreePass;

  public final TextView tvHearts;

  public final TextView tvTorneDexCountDown;

  public final TextView tvTorneDexDes;

  public final TextView tvRentPass;

  public final TextView tvSplit1;

  public final TextView tvSplit2;

  public final TextView tvUpdate;

  public final View vBuyAll;

  public final View vBuyAllCoin;

  public final View vLine;

  public final TextView viewTotalTextView;

  /**
   * Arguments are positional, and many neighbours share a type (dozens of TextViews, several
   * ImageViews and LinearLayouts). A reordering here or in the call at the end of bind still
   * compiles but wires views to the wrong fields. The constructor does no null checks of its own;
   * only bind guarantees them.
   */
  public FragmentComicDetailBinding(ConstraintLayout rootView,
      ImageView addShelfImageView, TextView addShelfTextView,
      ImageView addToBookshelfIcon, TextView addToBookshelfTextView,
      AppBarLayout appBarLayout, ConstraintLayout btnAddToBookShelf,
      LinearLayout btnSort, LinearLayout btnSort2,
      ConstraintLayout buyAllCoinOnly, ConstraintLayout buyAllLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView imageView13,
      ImageView ivCover, ImageView ivFirst, ImageView ivFirst2,
      ImageView ivLast, ImageView ivLast2, ImageView ivSendGift,
      ImageView ivShare, ImageView ivTabletBg, ImageView ivYoutube,
      LinearLayout llCategories, LinearLayout llDonationInfo,
      LinearLayout llFlashSaleTag, LinearLayout llHearts,
      LinearLayout llHideInfo, LinearLayout llPriceBuyAll,
      LinearLayout llPriceBuyAllCoin, LinearLayout llTorneDexTag,
      RecyclerView rvChapters, LinearLayout showAddShelfLayout,
      LinearLayout showViewLayout, TextView textView12,
      TextView tvAuthorName, TextView tvBuyAllCoinLastPrice,
      TextView tvBuyAllCoinOldPrice, TextView tvBuyAllCoinPercentage,
      TextView tvBuyAllLastPrice, TextView tvBuyAllOldPrice,
      TextView tvBuyAllPercentage, TextView tvCategory1,
      TextView tvCategory2, TextView tvCategory3,
      TextView tvComicName, EllipsizeTextView tvDescription,
      TextView tvFlashSaleCountDown, TextView tvFlashSaleDes,
      TextView tvFreePass, TextView tvHearts,
      TextView tvTorneDexCountDown, TextView tvTorneDexDes,
      TextView tvRentPass, TextView tvSplit1, TextView tvSplit2,
      TextView tvUpdate, View vBuyAll, View vBuyAllCoin,
      View vLine, TextView viewTotalTextView) {
    this.rootView = rootView;
    this.addShelfImageView = addShelfImageView;
    this.addShelfTextView = addShelfTextView;
    this.addToBookshelfIcon = addToBookshelfIcon;
    this.addToBookshelfTextView = addToBookshelfTextView;
    this.appBarLayout = appBarLayout;
    this.btnAddToBookShelf = btnAddToBookShelf;
    this.btnSort = btnSort;
    this.btnSort2 = btnSort2;
    this.buyAllCoinOnly = buyAllCoinOnly;
    this.buyAllLayout = buyAllLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imageView13 = imageView13;
    this.ivCover = ivCover;
    this.ivFirst = ivFirst;
    this.ivFirst2 = ivFirst2;
    this.ivLast = ivLast;
    this.ivLast2 = ivLast2;
    this.ivSendGift = ivSendGift;
    this.ivShare = ivShare;
    this.ivTabletBg = ivTabletBg;
    this.ivYoutube = ivYoutube;
    this.llCategories = llCategories;
    this.llDonationInfo = llDonationInfo;
    this.llFlashSaleTag = llFlashSaleTag;
    this.llHearts = llHearts;
    this.llHideInfo = llHideInfo;
    this.llPriceBuyAll = llPriceBuyAll;
    this.llPriceBuyAllCoin = llPriceBuyAllCoin;
    this.llTorneDexTag = llTorneDexTag;
    this.rvChapters = rvChapters;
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
   * Returns the same view that was passed to bind, already typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  public static FragmentComicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that LayoutInflater returns the new layout root. With
    // true it would return the parent instead, and bind would then search and cast the wrong view.
    // Passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.fragment_comic_detail, parent, false);
    // Attaching by hand after inflating keeps root as the inflated layout while still honouring
    // the caller's choice to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be a ConstraintLayout containing every
   * listed id. Otherwise a NullPointerException names the first missing id, and a root of another
   * type fails with ClassCastException.
   */
  public static FragmentComicDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labelled block: a failed lookup breaks out past the return below and goes straight to the
    // throw, with id still holding the id that failed.
    missingId: {
      id = R.id.addShelfImageView;
      // The result type is inferred from the local variable. If the layout puts a different view
      // class under this id, the assignment throws ClassCastException rather than yielding null.
      // The same holds for every lookup below.
      ImageView addShelfImageView = ViewBindings.findChildViewById(rootView, id);
      if (addShelfImageView == null) {
        break missingId;
      }

      id = R.id.addShelfTextView;
      TextView addShelfTextView = ViewBindings.findChildViewById(rootView, id);
      if (addShelfTextView == null) {
        break missingId;
      }

      id = R.id.addToBookshelfIcon;
      ImageView addToBookshelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToBookshelfIcon == null) {
        break missingId;
      }

      id = R.id.addToBookshelfTextView;
      TextView addToBookshelfTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToBookshelfTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddToBookShelf;
      ConstraintLayout btnAddToBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBookShelf == null) {
        break missingId;
      }

      id = R.id.btnSort;
      LinearLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btnSort2;
      LinearLayout btnSort2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSort2 == null) {
        break missingId;
      }

      id = R.id.buyAllCoinOnly;
      ConstraintLayout buyAllCoinOnly = ViewBindings.findChildViewById(rootView, id);
      if (buyAllCoinOnly == null) {
        break missingId;
      }

      id = R.id.buyAllLayout;
      ConstraintLayout buyAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyAllLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivFirst2;
      ImageView ivFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst2 == null) {
        break missingId;
      }

      id = R.id.ivLast;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivLast2;
      ImageView ivLast2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLast2 == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTabletBg;
      ImageView ivTabletBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabletBg == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llDonationInfo;
      LinearLayout llDonationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDonationInfo == null) {
        break missingId;
      }

      id = R.id.llFlashSaleTag;
      LinearLayout llFlashSaleTag = ViewBindings.findChildViewById(rootView, id);
      if (llFlashSaleTag == null) {
        break missingId;
      }

      id = R.id.llHearts;
      LinearLayout llHearts = ViewBindings.findChildViewById(rootView, id);
      if (llHearts == null) {
        break missingId;
      }

      id = R.id.llHideInfo;
      LinearLayout llHideInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHideInfo == null) {
        break missingId;
      }

      id = R.id.llPriceBuyAll;
      LinearLayout llPriceBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBuyAll == null) {
        break missingId;
      }

      id = R.id.llPriceBuyAllCoin;
      LinearLayout llPriceBuyAllCoin = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBuyAllCoin == null) {
        break missingId;
      }

      id = R.id.llTorneDexTag;
      LinearLayout llTorneDexTag = ViewBindings.findChildViewById(rootView, id);
      if (llTorneDexTag == null) {
        break missingId;
      }

      id = R.id.rvChapters;
      RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.showAddShelfLayout;
      LinearLayout showAddShelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAddShelfLayout == null) {
        break missingId;
      }

      id = R.id.showViewLayout;
      LinearLayout showViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (showViewLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvBuyAllCoinLastPrice;
      TextView tvBuyAllCoinLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllCoinLastPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllCoinOldPrice;
      TextView tvBuyAllCoinOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllCoinOldPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllCoinPercentage;
      TextView tvBuyAllCoinPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllCoinPercentage == null) {
        break missingId;
      }

      id = R.id.tvBuyAllLastPrice;
      TextView tvBuyAllLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllLastPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllOldPrice;
      TextView tvBuyAllOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllOldPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyAllPercentage;
      TextView tvBuyAllPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAllPercentage == null) {
        break missingId;
      }

      id = R.id.tvCategory1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tvCategory2;
      TextView tvCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tvCategory3;
      TextView tvCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      EllipsizeTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFlashSaleCountDown;
      TextView tvFlashSaleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleCountDown == null) {
        break missingId;
      }

      id = R.id.tvFlashSaleDes;
      TextView tvFlashSaleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleDes == null) {
        break missingId;
      }

      id = R.id.tvFreePass;
      TextView tvFreePass = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePass == null) {
        break missingId;
      }

      id = R.id.tvHearts;
      TextView tvHearts = ViewBindings.findChildViewById(rootView, id);
      if (tvHearts == null) {
        break missingId;
      }

      id = R.id.tvTorneDexCountDown;
      TextView tvTorneDexCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTorneDexCountDown == null) {
        break missingId;
      }

      id = R.id.tvTorneDexDes;
      TextView tvTorneDexDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTorneDexDes == null) {
        break missingId;
      }

      id = R.id.tvRentPass;
      TextView tvRentPass = ViewBindings.findChildViewById(rootView, id);
      if (tvRentPass == null) {
        break missingId;
      }

      id = R.id.tvSplit1;
      TextView tvSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit1 == null) {
        break missingId;
      }

      id = R.id.tvSplit2;
      TextView tvSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit2 == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.vBuyAll;
      View vBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (vBuyAll == null) {
        break missingId;
      }

      id = R.id.vBuyAllCoin;
      View vBuyAllCoin = ViewBindings.findChildViewById(rootView, id);
      if (vBuyAllCoin == null) {
        break missingId;
      }

      // The resource id is v_line while the field is vLine, so an error for this view reports the
      // name v_line.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewTotalTextView;
      TextView viewTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null here. The cast
      // assumes the layout root is a ConstraintLayout.
      return new FragmentComicDetailBinding((ConstraintLayout) rootView, addShelfImageView,
          addShelfTextView, addToBookshelfIcon, addToBookshelfTextView, appBarLayout,
          btnAddToBookShelf, btnSort, btnSort2, buyAllCoinOnly, buyAllLayout,
          collapsingToolbarLayout, imageView13, ivCover, ivFirst, ivFirst2, ivLast, ivLast2,
          ivSendGift, ivShare, ivTabletBg, ivYoutube, llCategories, llDonationInfo,
          llFlashSaleTag, llHearts, llHideInfo, llPriceBuyAll, llPriceBuyAllCoin, llTorneDexTag,
          rvChapters, showAddShelfLayout, showViewLayout, textView12, tvAuthorName,
          tvBuyAllCoinLastPrice, tvBuyAllCoinOldPrice, tvBuyAllCoinPercentage, tvBuyAllLastPrice,
          tvBuyAllOldPrice, tvBuyAllPercentage, tvCategory1, tvCategory2, tvCategory3, tvComicName,
          tvDescription, tvFlashSaleCountDown, tvFlashSaleDes, tvFreePass, tvHearts,
          tvTorneDexCountDown, tvTorneDexDes, tvRentPass, tvSplit1, tvSplit2, tvUpdate, vBuyAll,
          vBuyAllCoin, vLine, viewTotalTextView);
    }
    // id is the last one assigned before the break, which is the view that was not found.
    // getResourceName returns its full name in package:type/entry form, ending in something like
    // id/ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and inflate to the caller without a throws clause. A
    // missing view means the layout and this class no longer agree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
