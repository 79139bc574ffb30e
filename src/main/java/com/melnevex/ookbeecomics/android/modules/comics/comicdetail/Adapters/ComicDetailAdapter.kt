package com.melnevex.ookbeecomics.android.modules.comics.comicdetail.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.DonationInfoActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Download.DownloadActivity
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ComicDetailModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CounterInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.LockedChapterModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.ComicCategoryActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicweekly.ComicsWeeklyActivity
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.PurchaseChapterDialog.PurchaseCategory
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.AlertLoginDialog
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import adapter.BaseChapterAdapter
import com.melnevex.ookbeecomics.android.utils.AppConfig
import app.misc.AppState
import app.ui.binding.ComicDetailChapterItemBinding
import app.ui.binding.ComicDetailFooterBinding
import app.ui.binding.ComicDetailHeaderBinding
import app.ui.binding.ComicDetailRecommendedBinding
import app.util.NumberFormatter
import app.util.buildLargeUrl
import app.util.buildSmallUrl
import app.util.dpToPx
import app.util.formatCoin
import app.util.formatCompactCount
import app.util.getColorCompat
import app.util.getUserId
import app.util.isGuestUser
import app.util.isTablet
import app.util.NetworkUtils
import androidx.core.text.HtmlCompat
import com.bumptech.glide.request.RequestOptions
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import recommended.RecommendedComicAdapter
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * comicDetail and the chapter list may be null. The holders check them before use.
 */
class ComicDetailAdapter(
  @NotNull private val mContext: Context,
  @NotNull private val glide: RequestManager,
  @NotNull private val listener: ComicDetailListener,
  @Nullable private val comicDetail: ComicDetailModel?,
  @Nullable private val chapterModelArrayList: ArrayList<ChapterModel>?,
  private val isRestrictedMode: Boolean,
  @NotNull private val recommendedList: ArrayList<CollectionItemsModel.Data.Item>,
  private val recommendedCount: Int,
  @NotNull private val seeAllChapter: () -> Unit,
  @NotNull private val refreshAll: () -> Unit,
  @NotNull private val startShare: () -> Unit
) : BaseChapterAdapter<ChapterModel>(chapterModelArrayList, true, true, true) {

  /**
   * Kept from the last header bind, so the shelf button reads current counts.
   */
  @Nullable
  private var counterInfo: CounterInfoModel? = null

  @NotNull
  private val unlockTypeKey = "UNLOCK_TYPE"
  @NotNull
  private val priceKey = "PRICE"
  @NotNull
  private val unlockByCoinKey = "UNLOCK_BY_COIN"
  @NotNull
  private val rentByCoinKey = "RENT_BY_COIN"
  @NotNull
  private val unlockByStarKey = "UNLOCK_BY_STAR"
  @NotNull
  private val rentByStarKey = "RENT_BY_STAR"
  @NotNull
  private val unlockAndRentByCoinKey = "UNLOCK_AND_RENT_BY_COIN"
  @NotNull
  private val unlockAndRentByStarKey = "UNLOCK_AND_RENT_BY_STAR"


  override fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    return SeeAllViewHolder(
      ComicDetailFooterBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    return HeaderViewHolder(
      ComicDetailHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    return ChapterViewHolder(
      ComicDetailChapterItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun createBottomViewHolder(inflater: LayoutInflater?, parent: ViewGroup): RecyclerView.ViewHolder {
    return RecommendedViewHolder(
      ComicDetailRecommendedBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      )
    )
  }

  /**
   * Each holder type binds from adapter state. Only chapter rows use the position.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> holder.bind()
      is ChapterViewHolder -> holder.bindChapter(position)
      is SeeAllViewHolder -> holder.bindSeeAll()
      is RecommendedViewHolder -> holder.bindRecommended()
    }
  }

  /**
   * Callbacks to the hosting screen. The sort mode is held by the listener, and the adapter only
   * reads and sets it.
   */
  interface ComicDetailListener {
    fun onAddToShelfChanged(isChecked: Boolean)
    fun onChapterSelected(chapterModel: ChapterModel, grandTotal: Int, isCallBackNeeded: Boolean)
    fun onPurchaseRequested(purchaseCategory: PurchaseCategory)
    fun onWatchYoutube(youtubeId: String)
    fun onSeeAllChapters()
    fun onDetailRequested(mComicDetailModel: ComicDetailModel)
    fun onTrackEvent(page: String, event: String)
    fun getSortMode(): SortMode
    fun setSortMode(mode: SortMode)
    fun onRefreshRequested()
  }

  enum class SortMode {
    LAST,
    FIRST
  }

  inner class HeaderViewHolder(val binding: ComicDetailHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun notifyDetailClick() {
      comicDetail?.let { listener.onDetailRequested(it) }
    }

    /**
     * The add icon is hidden once the comic is on the shelf.
     */
    fun updateBookshelfState(isAdded: Boolean) {
      with(binding) {
        btnAddToBookShelf.isActivated = isAdded
        addToBookshelfTextView.text =
          if (btnAddToBookShelf.isActivated) mContext.getText(R.string.done_add_to_bookshelf) else mContext.getText(
            R.string.add_to_bookshelf
          )
        addToBookshelfIcon.visibility = if (btnAddToBookShelf.isActivated) View.GONE else View.VISIBLE
      }
    }

    fun bind() {
      with(binding) {
        // The full header is shown only outside restricted mode, and only when the comic is not
        // restricted or the country code is TH. Every other case falls through to the reduced
        // header below.
        if (!isRestrictedMode && (comicDetail?.isRestricted != true || AppState.countryCode == "TH")) {
          // A tap flips the sort mode and recolours the icons for the new mode. Anything other
          // than FIRST is treated as LAST.
          btnSort.setOnClickListener {
            when (listener.getSortMode()) {
              SortMode.FIRST -> {
                ivFirst.setColorFilter(
                  getColorCompat(mContext, R.color.black_23242B),
                  PorterDuff.Mode.SRC_IN
                )
                ivLast.setColorFilter(
                  getColorCompat(mContext, R.color.pink_theme),
                  PorterDuff.Mode.SRC_IN
                )
                listener.setSortMode(SortMode.LAST)
              }
              else -> {
                ivFirst.setColorFilter(
                  getColorCompat(mContext, R.color.pink_theme),
                  PorterDuff.Mode.SRC_IN
                )
                ivLast.setColorFilter(
                  getColorCompat(mContext, R.color.black_23242B),
                  PorterDuff.Mode.SRC_IN
                )
                listener.setSortMode(SortMode.FIRST)
              }
            }
          }
          // Without a comic id, binding stops after the sort listener is set, and the rest of the
          // header keeps its inflated defaults.
          if (TextUtils.isEmpty(comicDetail?.id)) return

          try {
            if (isTablet(mContext)) {
              // On tablets, the cover is fixed at 600dp wide, and a transformed copy fills the
              // background view.
              ivCover.layoutParams.width = dpToPx(600, mContext)
              glide.load(comicDetail?.coverImageUrl?.let { buildLargeUrl(it) })
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(15, 2)))
                .into(ivTabletBg)
            }
            glide.load(comicDetail?.coverImageUrl?.let { buildLargeUrl(it) })
              .centerCrop()
              .into(ivCover)
          } catch (e: NullPointerException) {
            e.message?.let { NumberFormatter.logError(it) }
          }

          tvComicName.text = comicDetail?.title

          tvUpdate.visibility = View.VISIBLE
          when (comicDetail?.updateStatus) {
            // Ongoing comics show their schedule text, or a generic not-ended label when it is
            // empty. Unknown statuses hide the label but keep its space.
            1 -> tvUpdate.text =
              if (TextUtils.isEmpty(comicDetail?.updateSchedule)) mContext.getString(R.string.not_end) else comicDetail?.updateSchedule
            2 -> tvUpdate.text = mContext.getString(R.string.end_comic)
            3 -> tvUpdate.text = mContext.getString(R.string.cancel_comic)
            4 -> tvUpdate.text = mContext.getString(R.string.pause_comic)
            else -> tvUpdate.visibility = View.INVISIBLE
          }
          tvUpdate.setOnClickListener {
            // Ended comics, with status 2, open the ended list. Every other status opens the
            // weekday of the schedule.
            if (comicDetail?.updateStatus != 2) {
              val bundle = Bundle()
              // The bundle key is the localized "day" string resource, so the receiving screen
              // must read it with the same resource.
              bundle.putString(
                mContext.getString(R.string.day),
                getLocalizedWeekday(comicDetail?.updateSchedule ?: "")
              )
              val intent = Intent(mContext, ComicsWeeklyActivity::class.java)
              intent.putExtras(bundle)
              mContext.startActivity(intent)
            } else {
              val bundle = Bundle()
              bundle.putString(mContext.getString(R.string.day), mContext.getString(R.string.nav_ended))
              val intent = Intent(mContext, ComicsWeeklyActivity::class.java)
              intent.putExtras(bundle)
              mContext.startActivity(intent)
            }
          }

          // A null or empty authors list is skipped.
          comicDetail?.authors?.takeIf { it.isNotEmpty() }?.let { authors ->
            val displayName = authors.first().displayName
            tvAuthorName.text = displayName
            tvAuthorName.setOnClickListener {
              val itemId = authors.first().itemId
              if (itemId != null) {
                val bundle = Bundle()
                bundle.putString("id_key", itemId)
                val intent = Intent(mContext, ProfileActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
              }
              listener.onTrackEvent("show-author", "${comicDetail?.title}-$displayName")
            }
          }

          tvDescription.text = HtmlCompat.fromHtml(comicDetail?.description ?: "", 0)
          tvDescription.setOnClickListener { notifyDetailClick() }

          // Only the first three categories get a slot. The second and third slots also reveal the
          // divider before them.
          comicDetail?.categories?.let { categories ->
            for (index in 0 until categories.size) {
              when (index) {
                0 -> {
                  tvCategory1.text = categories[index].displayName
                  tvCategory1.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("CATEGORY_ID", categories[index].id)
                    bundle.putString("CATEGORY_NAME", categories[index].displayName)
                    val intent = Intent(mContext, ComicCategoryActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                  }
                }
                1 -> {
                  tvCategory2.text = categories[index].displayName
                  tvCategory2.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("CATEGORY_ID", categories[index].id)
                    bundle.putString("CATEGORY_NAME", categories[index].displayName)
                    val intent = Intent(mContext, ComicCategoryActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                  }
                  tvSplit1.visibility = View.VISIBLE
                }
                2 -> {
                  tvCategory3.text = categories[index].displayName
                  tvCategory3.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("CATEGORY_ID", categories[index].id)
                    bundle.putString("CATEGORY_NAME", categories[index].displayName)
                    val intent = Intent(mContext, ComicCategoryActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                  }
                  tvSplit2.visibility = View.VISIBLE
                }
              }
            }
          }

          ivCover.setOnClickListener { notifyDetailClick() }
          ivShare.setOnClickListener { startShare.invoke() }
          tvComicName.setOnClickListener { notifyDetailClick() }

          ivDownload.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("comicId", comicDetail?.id)
            bundle.putString("comicName", comicDetail?.title)
            val intent = Intent(mContext, DownloadActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
          }
          // Download needs both a downloadable comic and downloads enabled on this device.
          // INVISIBLE keeps the icon's space.
          ivDownload.visibility =
            if (comicDetail?.isDownloadable == true && !isGuestUser(mContext)) View.VISIBLE else View.INVISIBLE

          // The signed-in user is a writer when one of the comic's authors has the user's id
          val isWriter = comicDetail?.authors
            ?.filter { it.itemId == getUserId(mContext) }
            ?.isNotEmpty()
          ivSendGift.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("comic_id", comicDetail?.id)
            bundle.putString("cover_url", comicDetail?.coverImageUrl)
            bundle.putBoolean("IS_WRITER", isWriter ?: false)
            val intent = Intent(mContext, DonationInfoActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
          }

          counterInfo = comicDetail?.counterInfo
          counterInfo?.let { counter ->
            viewTotalTextView.text = if (AppConfig.isPageViewEnabled(mContext)) {
              comicDetail?.pageView?.let { NumberFormatter.formatCount(it) }
            } else {
              NumberFormatter.formatCount(counter.views)
            }
            addShelfTextView.text = NumberFormatter.formatCount(counter.likes)
            tvHearts.text = comicDetail?.let { NumberFormatter.formatCount(it.totalHeart) }
            // Guests keep the default shelf state, and their taps on the button open the login
            // prompt instead.
            if (!isGuestUser(mContext)) {
              updateBookshelfState(counter.isAddToShelf)
            }
          }

          if (comicDetail?.isPurchaseAll == true) {
            comicDetail?.discountInfo?.let { discountInfo ->
              if (discountInfo.discountCoin > 0.0 && discountInfo.discountPercentage > 0) {
                tvBuyAllLastPrice.text = formatCoin(discountInfo.coin.toDouble())
                tvBuyAllOldPrice.paintFlags = tvBuyAllOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvBuyAllOldPrice.text = formatCoin(discountInfo.originalCoin.toDouble())
                // For example, a percentage of 20 shows "SALE 20%".
                tvBuyAllPercentage.text = "SALE " + discountInfo.discountPercentage + "%"
                buyAllLayout.visibility = View.VISIBLE
                buyAllLayout.setOnClickListener {
                  if (isGuestUser(mContext)) {
                    AlertLoginDialog(mContext, {
                      val bundle = Bundle()
                      bundle.putBoolean("IS_BACK", true)
                      val intent = Intent(mContext, MainLoginActivity::class.java)
                      intent.putExtras(bundle)
                      mContext.startActivity(intent)
                    }).show()
                  } else {
                    listener.onPurchaseRequested(PurchaseCategory.BUY_ALL_CHAPTER)
                  }
                }
              }
            }
          } else if (comicDetail?.isPurchaseCoinOnly == true) {
            comicDetail?.discountInfo?.let { discountInfo ->
              if (discountInfo.coin > 0.0) {
                tvBuyAllCoinPercentage.text =
                  if (discountInfo.discountCoin > 0.0 && discountInfo.discountPercentage > 0) "SALE " + discountInfo.discountPercentage + "%" else ""
                tvBuyAllCoinLastPrice.text = formatCoin(discountInfo.coin.toDouble())
                if (discountInfo.discountCoin > 0.0 && discountInfo.discountPercentage > 0) {
                  tvBuyAllCoinOldPrice.paintFlags =
                    tvBuyAllCoinOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                  tvBuyAllCoinOldPrice.text = formatCoin(discountInfo.originalCoin.toDouble())
                  tvBuyAllCoinOldPrice.visibility = View.VISIBLE
                } else {
                  tvBuyAllCoinOldPrice.visibility = View.GONE
                }
                buyAllCoinOnly.visibility = View.VISIBLE
                buyAllCoinOnly.setOnClickListener {
                  if (isGuestUser(mContext)) {
                    AlertLoginDialog(mContext, {
                      val bundle = Bundle()
                      bundle.putBoolean("IS_BACK", true)
                      val intent = Intent(mContext, MainLoginActivity::class.java)
                      intent.putExtras(bundle)
                      mContext.startActivity(intent)
                    }).show()
                  } else {
                    listener.onPurchaseRequested(PurchaseCategory.BUY_ALL_COIN_ONLY)
                  }
                }
              }
            }
          }

          btnAddToBookShelf.setOnClickListener {
            if (isGuestUser(mContext)) {
              AlertLoginDialog(mContext, {
                val bundle = Bundle()
                bundle.putBoolean("IS_BACK", true)
                val intent = Intent(mContext, MainLoginActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
              }).show()
            } else {
              // Sends the opposite of the stored state. counterInfo is a field so this click reads
              // the value from the latest bind.
              counterInfo?.let { listener.onAddToShelfChanged(!it.isAddToShelf) }
            }
          }

          val sale = comicDetail?.sale
          if (sale != null) {
            llFlashSaleTag.visibility = View.VISIBLE
            tvFlashSaleDes.text = sale.description
            // Long-term sales show no countdown, and the shared timer is left as it is.
            if (sale.isLongTermSales) {
              tvFlashSaleCountDown.visibility = View.GONE
            } else {
              val onThick: (String) -> Unit = { time -> tvFlashSaleCountDown.text = time }
              // There is one shared countdown timer on ComicDetailActivity. The old one must be
              // cancelled before it is replaced, or it keeps ticking into a stale view and later
              // calls refreshAll as well.
              if (ComicDetailActivity.hasCountDownTimer()) {
                ComicDetailActivity.countDownTimer.cancel()
              }
              ComicDetailActivity.countDownTimer =
                TimeUtil.getInstance().createCountdownTimer(sale.expire, onThick, refreshAll)
              ComicDetailActivity.countDownTimer.start()
            }
            AnalyticsUtil.getInstance().trackEvent(
              "flash_sale",
              "show_flash_sale",
              "android - " + comicDetail?.id + " - " + comicDetail?.title
            )
          } else {
            llFlashSaleTag.visibility = View.GONE
          }

          val torneDex = comicDetail?.torneDex
          if (torneDex != null) {
            llTorneDexTag.visibility = View.VISIBLE
            tvTorneDexDes.text = torneDex.description
            val onThick: (String) -> Unit = { time -> tvTorneDexCountDown.text = time }
            // This uses the same shared timer as the flash sale. When a comic has both a sale and
            // a read-free offer, this one cancels and replaces the sale timer, so only the
            // read-free time keeps counting.
            if (ComicDetailActivity.hasCountDownTimer()) {
              ComicDetailActivity.countDownTimer.cancel()
            }
            ComicDetailActivity.countDownTimer =
              TimeUtil.getInstance().createCountdownTimer(torneDex.expire, onThick, refreshAll)
            ComicDetailActivity.countDownTimer.start()
          } else {
            llTorneDexTag.visibility = View.GONE
          }

          comicDetail?.let { detail ->
            tvRentPass.text =
              mContext.getString(R.string.rent_pass_count, detail.rentPassCount.toString())
            // The pass counts show only when positive. Tapping one asks the listener to refresh.
            tvRentPass.visibility = if (detail.rentPassCount > 0) View.VISIBLE else View.GONE
            tvRentPass.setOnClickListener { listener.onRefreshRequested() }

            tvFreePass.text =
              mContext.getString(R.string.free_pass_count, detail.freePassCount.toString())
            tvFreePass.visibility = if (detail.freePassCount > 0) View.VISIBLE else View.GONE
            tvFreePass.setOnClickListener { listener.onRefreshRequested() }

            // The YouTube icon shows only for a non-empty link id.
            ivYoutube.visibility =
              if (!TextUtils.isEmpty(detail.youtubeLinkId)) View.VISIBLE else View.GONE
            ivYoutube.setOnClickListener { listener.onWatchYoutube(detail.youtubeLinkId) }
          }
          return
        }

        // Reduced header for restricted content
        btnAddToBookShelf.visibility = View.GONE
        llDonationInfo.visibility = View.GONE
        buyAllLayout.visibility = View.GONE
        llCategories.visibility = View.GONE
        btnSort.visibility = View.GONE
        showViewLayout.visibility = View.GONE
        llHideInfo.visibility = View.VISIBLE
        // Same toggle as the full header, but on the reduced header's own icons.
        btnSort2.setOnClickListener {
          when (listener.getSortMode()) {
            SortMode.FIRST -> {
              ivFirst2.setColorFilter(
                getColorCompat(mContext, R.color.black_23242B),
                PorterDuff.Mode.SRC_IN
              )
              ivLast2.setColorFilter(
                getColorCompat(mContext, R.color.pink_theme),
                PorterDuff.Mode.SRC_IN
              )
              listener.setSortMode(SortMode.LAST)
            }
            else -> {
              ivFirst2.setColorFilter(
                getColorCompat(mContext, R.color.pink_theme),
                PorterDuff.Mode.SRC_IN
              )
              ivLast2.setColorFilter(
                getColorCompat(mContext, R.color.black_23242B),
                PorterDuff.Mode.SRC_IN
              )
              listener.setSortMode(SortMode.FIRST)
            }
          }
        }
        // Without a comic id, binding stops after the sort listener, as in the full header.
        if (TextUtils.isEmpty(comicDetail?.id)) return

        try {
          glide.load(comicDetail?.coverImageUrl?.let { buildLargeUrl(it) }).into(ivCover)
        } catch (e: NullPointerException) {
          e.message?.let { NumberFormatter.logError(it) }
        }

        tvComicName.text = comicDetail?.title
        comicDetail?.authors?.takeIf { it.isNotEmpty() }?.let { authors ->
          val displayName = authors.first().displayName
          tvAuthorName.text = displayName
          tvAuthorName.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id_key", authors.first().itemId)
            val intent = Intent(mContext, ProfileActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
            listener.onTrackEvent("show-author", "${comicDetail?.title}-$displayName")
          }
        }
        tvDescription.text = HtmlCompat.fromHtml(comicDetail?.description ?: "", 0)
        ivCover.setOnClickListener { notifyDetailClick() }
        tvComicName.setOnClickListener { notifyDetailClick() }
        tvDescription.setOnClickListener { notifyDetailClick() }
      }
    }

    /**
     * Known schedule texts map to localized weekday names. Any other text, including an empty one,
     * gives "".
     */
    fun getLocalizedWeekday(weekDayText: String): String {
      return when (weekDayText) {
        "อัพเดททุกวันพุธ" -> mContext.getString(R.string.nav_wednesday)
        "อัพเดททุกวันจันทร์" -> mContext.getString(R.string.nav_monday)
        "อัพเดททุกวันอังคาร" -> mContext.getString(R.string.nav_tuesday)
        "อัพเดททุกวันพฤหัส" -> mContext.getString(R.string.nav_thursday)
        "อัพเดททุกวันศุกร์" -> mContext.getString(R.string.nav_friday)
        "อัพเดททุกวันเสาร์" -> mContext.getString(R.string.nav_saturday)
        "อัพเดททุกวันอาทิตย์" -> mContext.getString(R.string.nav_sunday)
        else -> ""
      }
    }

  }

  inner class ChapterViewHolder(val binding: ComicDetailChapterItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindChapter(position: Int) {
      // A null or empty chapter list binds nothing, and the row keeps its inflated content.
      if (chapterModelArrayList != null && !chapterModelArrayList.isEmpty()) {
        // getRealPosition maps the adapter position, which includes the header, to the list index.
        val mChapterModel = chapterModelArrayList[getRealPosition(position)]
        val locked = mChapterModel.locked
        bindChapterInfo(mChapterModel)
        bindPrice(mChapterModel, locked)
        bindReadState(mChapterModel)
        bindPurchasedState(locked)
        bindClickState(position, mChapterModel, locked)
      }
    }

    fun bindReadState(chapterModel: ChapterModel) {
      with(binding) {
        // && binds tighter than ||. The read mark is hidden when the chapter is region-restricted
        // outside TH, or in restricted mode, unless the chapter was purchased.
        if ((chapterModel.isRestricted && AppState.countryCode != "TH" || isRestrictedMode) &&
          !chapterModel.locked.isPurchased
        ) {
          alreadyReadLayout.visibility = View.GONE
        } else if (chapterModel.isRead) {
          alreadyReadLayout.visibility = View.VISIBLE
        } else {
          alreadyReadLayout.visibility = View.GONE
        }
      }
    }

    /**
     * The order of checks matters. A purchased chapter is always clickable. Next comes the
     * regional rule outside restricted mode. In restricted mode, only chapters that are not locked
     * stay clickable.
     */
    fun bindClickState(position: Int, chapterModel: ChapterModel, lockedChapterModel: LockedChapterModel) {
      if (lockedChapterModel.isPurchased) {
        setChapterClick(position, chapterModel, lockedChapterModel)
      } else if (!isRestrictedMode && (!chapterModel.isRestricted || AppState.countryCode == "TH")) {
        setChapterClick(position, chapterModel, lockedChapterModel)
      } else if (!isRestrictedMode && chapterModel.isRestricted && AppState.countryCode != "TH") {
        showRestricted(true)
      } else if (isRestrictedMode && !chapterModel.locked.isLocked) {
        setChapterClick(position, chapterModel, lockedChapterModel)
      } else if (isRestrictedMode) {
        showRestricted(false)
      }
    }

    fun bindPrice(chapterModel: ChapterModel, lockedChapterModel: LockedChapterModel?) {
      with(binding) {
        // Price, lock and discount are shown only for chapters this user may open by region. All
        // other cases clear them, so recycled rows do not keep an old price.
        if (!isRestrictedMode && (!chapterModel.isRestricted || AppState.countryCode == "TH")) {
          val unlockedBy = chapterModel.locked?.unlockedBy ?: ""
          // Chapters already unlocked by Ads or Rent count as open even when they are flagged
          // locked.
          if (lockedChapterModel != null && lockedChapterModel.isLocked && unlockedBy != "Ads" && unlockedBy != "Rent") {
            lockChapterContainerFrame.visibility = View.VISIBLE
            coinKeyContainerView.visibility = View.VISIBLE
            // A non-empty free-date text hides the discount here, but the discount check below
            // runs later and decides the final badge state.
            if (chapterModel.freeDate.length > 0) {
              val freeDateText = TimeUtil.getInstance().formatTimeRemaining(chapterModel.freeDate)
              if (freeDateText.length > 0) {
                freeReadLayout.visibility = View.VISIBLE
                timeWaiting.text = freeDateText
                hideDiscount()
              } else {
                freeReadLayout.visibility = View.GONE
              }
            } else {
              freeReadLayout.visibility = View.GONE
            }

            val coinUnlockInfo = getCoinUnlockInfo(chapterModel)
            when (coinUnlockInfo[unlockTypeKey]) {
              unlockByCoinKey, rentByCoinKey, unlockAndRentByCoinKey -> {
                ivCoin.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
                tvPrice.text = HtmlCompat.fromHtml(coinUnlockInfo[priceKey] ?: "", 0)
              }
              else -> {
                ivCoin.visibility = View.GONE
                tvPrice.visibility = View.GONE
              }
            }

            val starUnlockInfo = getStarUnlockInfo(chapterModel)
            when (starUnlockInfo[unlockTypeKey]) {
              unlockByStarKey, rentByStarKey, unlockAndRentByStarKey -> {
                ivStar.visibility = View.VISIBLE
                tvStarPrice.visibility = View.VISIBLE
                tvStarPrice.text = HtmlCompat.fromHtml(starUnlockInfo[priceKey] ?: "", 0)
              }
              else -> {
                ivStar.visibility = View.GONE
                tvStarPrice.visibility = View.GONE
              }
            }

            // An empty or "0" discount means no discount.
            if (!TextUtils.isEmpty(lockedChapterModel.discount) && !TextUtils.equals(lockedChapterModel.discount, "0")) {
              tvOriginalCoin.paintFlags = tvOriginalCoin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
              tvOriginalCoin.text = lockedChapterModel.originalCoins
              tvOriginalCoin.visibility = View.VISIBLE
              showDiscountBadge(lockedChapterModel.discount ?: "")
            } else {
              hideDiscount()
            }
          } else {
            lockChapterContainerFrame.visibility = View.GONE
            coinKeyContainerView.visibility = View.GONE
            hideDiscount()
          }
        } else {
          lockChapterContainerFrame.visibility = View.GONE
          coinKeyContainerView.visibility = View.GONE
          hideDiscount()
        }
      }
    }

    /**
     * ivAdsUnlock is hidden for purchased chapters even when bindChapterInfo showed it. That is why this
     * step runs after bindChapterInfo.
     */
    fun bindPurchasedState(lockedChapterModel: LockedChapterModel) {
      with(binding) {
        if (lockedChapterModel.isPurchased) {
          alreadyPurchaseTextView.visibility = View.VISIBLE
          ivAdsUnlock.visibility = View.INVISIBLE
          tvRemainingTime.visibility = View.GONE
        } else {
          alreadyPurchaseTextView.visibility = View.GONE
        }
      }
    }

    fun bindChapterInfo(chapterModel: ChapterModel) {
      with(binding) {
        try {
          glide.load(buildSmallUrl(chapterModel.imageUrl)).into(coverChapterImageView)
        } catch (e: NullPointerException) {
          e.message?.let { NumberFormatter.logError(it) }
        }
        chapterIndexTextView.text = chapterModel.title
        chapterNameTextView.text = chapterModel.subtitle
        updatedTextView.text = mContext.getString(R.string.update_at) +
          TimeUtil.getInstance().formatDate("dd/MM/yyyy", chapterModel.publishDate)

        if (chapterModel.isRestricted && AppState.countryCode != "TH" || isRestrictedMode) {
          ivHearts.visibility = View.INVISIBLE
          tvHeartsChapter.visibility = View.INVISIBLE
        } else {
          ivHearts.visibility = View.VISIBLE
          tvHeartsChapter.visibility = View.VISIBLE
          tvHeartsChapter.text = chapterModel.totalHeart.formatCompactCount()
        }

        // An Ads or Rent unlock shows the time left. Other unlock values leave ivAdsUnlock and
        // tvRemainingTime as they were.
        val unlockedBy = chapterModel.locked.unlockedBy
        if (unlockedBy != null) {
          if (chapterModel.locked.unlockedBy == "Ads" || chapterModel.locked.unlockedBy == "Rent") {
            ivAdsUnlock.visibility = View.INVISIBLE
            tvRemainingTime.visibility = View.VISIBLE
            tvRemainingTime.text = mContext.getString(
              R.string.read_free,
              TimeUtil.getInstance().formatTimeAgo(chapterModel.locked.timeExpired ?: "")
            )
          }
        } else {
          tvRemainingTime.visibility = View.GONE
          val unlockableBy = chapterModel.locked.unlockableBy
          if (unlockableBy != null) {
            if (unlockableBy.isNotEmpty()) {
              // Only the first unlock option decides whether the ads icon shows.
              val firstOption = unlockableBy[0]
              if (firstOption != null) {
                ivAdsUnlock.visibility = when (firstOption) {
                  "Ads" -> View.VISIBLE
                  else -> View.INVISIBLE
                }
              } else {
                ivAdsUnlock.visibility = View.INVISIBLE
              }
            } else {
              ivAdsUnlock.visibility = View.INVISIBLE
            }
          } else {
            ivAdsUnlock.visibility = View.INVISIBLE
          }
        }

        // A null recentlyRead turns into the text "null", which a real chapter id will not match.
        // The analytics event fires on every bind of the matching row, including rebinds.
        if (chapterModel.id == comicDetail?.recentlyRead?.chapterId.toString()) {
          llHistoryMark.visibility = View.VISIBLE
          AnalyticsUtil.getInstance().trackEvent(
            "history_mark",
            "recent_show_historymark",
            "android - " + chapterModel.id + " - " + chapterModel.title + " - " + chapterModel.subtitle
          )
        } else {
          llHistoryMark.visibility = View.INVISIBLE
        }
      }
    }

    // Unlock type and price text for the chapter's coin purchase and rental options
    fun getCoinUnlockInfo(chapterModel: ChapterModel): Map<String, String> {
      val unlockOptions = chapterModel.unlockOptions
      val purchaseOptions = unlockOptions.filter { it.optionType == "Purchase" && it.unlockType == "Coin" }
      val rentalOptions = unlockOptions.filter { it.optionType == "Rental" && it.unlockType == "Coin" }
      return if (purchaseOptions.isNotEmpty() && rentalOptions.isNotEmpty()) {
        mapOf(
          unlockTypeKey to unlockAndRentByCoinKey,
          priceKey to "${chapterModel.locked.coins}/<font color='#878787'>${rentalOptions[0].rentalAmount}</font>"
        )
      } else if (purchaseOptions.isNotEmpty() && rentalOptions.isEmpty()) {
        // Purchase only: the price is the raw coin text, with no markup.
        mapOf(unlockTypeKey to unlockByCoinKey, priceKey to chapterModel.locked.coins)
      } else if (purchaseOptions.isEmpty() && rentalOptions.isNotEmpty()) {
        mapOf(
          unlockTypeKey to rentByCoinKey,
          priceKey to "<font color='#878787'>${rentalOptions[0].rentalAmount}</font>"
        )
      } else {
        mapOf("" to unlockTypeKey, "" to priceKey)
      }
    }

    // Unlock type and price text for the chapter's star purchase and rental options
    fun getStarUnlockInfo(chapterModel: ChapterModel): Map<String, String> {
      val unlockOptions = chapterModel.unlockOptions
      val purchaseOptions = unlockOptions.filter { it.optionType == "Purchase" && it.unlockType == "Star" }
      val rentalOptions = unlockOptions.filter { it.optionType == "Rental" && it.unlockType == "Star" }
      return if (purchaseOptions.isNotEmpty() && rentalOptions.isNotEmpty()) {
        mapOf(
          unlockTypeKey to unlockAndRentByStarKey,
          priceKey to "${chapterModel.locked.keys}/<font color='#878787'>${rentalOptions[0].rentalAmount}</font>"
        )
      } else if (purchaseOptions.isNotEmpty() && rentalOptions.isEmpty()) {
        mapOf(unlockTypeKey to unlockByStarKey, priceKey to chapterModel.locked.keys)
      } else if (purchaseOptions.isEmpty() && rentalOptions.isNotEmpty()) {
        mapOf(
          unlockTypeKey to rentByStarKey,
          priceKey to "<font color='#878787'>${rentalOptions[0].rentalAmount}</font>"
        )
      } else {
        mapOf("" to unlockTypeKey, "" to priceKey)
      }
    }

    /**
     * Outside restricted mode, the overlay shows the restricted text. In restricted mode, it keeps
     * its layout text.
     */
    fun showRestricted(isRestricted: Boolean) {
      with(binding) {
        unavailable.visibility = View.VISIBLE
        // Consumes clicks so the chapter cannot be opened
        root.setOnClickListener { }
        if (isRestricted) {
          tvUnavailable.text = mContext.getString(R.string.restricted)
        }
      }
    }

    fun hideDiscount() {
      with(binding) {
        tvOriginalCoin.visibility = View.INVISIBLE
        ivTagDiscount.visibility = View.INVISIBLE
        tvDiscount.visibility = View.INVISIBLE
      }
    }

    fun setChapterClick(position: Int, chapterModel: ChapterModel, lockedChapterModel: LockedChapterModel) {
      with(binding) {
        // Clears the restricted overlay left from an earlier bind of this recycled holder.
        unavailable.visibility = View.GONE
        root.setOnClickListener {
          // Counts as locked only while a network is available, so an offline tap on a locked
          // chapter goes to the listener with false.
          val isLocked = lockedChapterModel.isLocked && NetworkUtils.isNetworkAvailable(mContext)
          // Passes the adapter position less one as grandTotal, which skips the header row when it
          // sits at position 0.
          listener.onChapterSelected(chapterModel, position - 1, isLocked)
        }
      }
    }

    fun showDiscountBadge(discountPercent: String) {
      binding.ivTagDiscount.visibility = View.VISIBLE
      binding.tvDiscount.visibility = View.VISIBLE
      binding.tvDiscount.text = "-$discountPercent%"
    }

  }

  inner class SeeAllViewHolder(val binding: ComicDetailFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindSeeAll() {
      with(binding) {
        chapterModelArrayList?.let { list ->
          if (list.size <= 8) {
            goToTopButton.visibility = View.GONE
          } else {
            goToTopButton.visibility = View.VISIBLE
            goToTopButton.setOnClickListener { listener.onSeeAllChapters() }
          }
        }
      }
    }

  }


  inner class RecommendedViewHolder(val binding: ComicDetailRecommendedBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindRecommended() {
      with(binding) {
        with(rvRecommended) {
          layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
          adapter = RecommendedComicAdapter(this@ComicDetailAdapter.recommendedList)
          // A RecyclerView accepts only one fling listener, and attaching a second snap helper
          // throws. The check keeps rebinds from attaching it twice.
          if (onFlingListener == null) GravitySnapHelper(Gravity.START).attachToRecyclerView(this)
        }
        // More than 7 recommendations hides the see-all row.
        if (recommendedCount > 7) {
          llSeeAll.visibility = View.GONE
        } else {
          llSeeAll.setOnClickListener {
            seeAllChapter.invoke()
            // Disables and hides the row after the first tap, so seeAllChapter cannot run twice.
            llSeeAll.isEnabled = false
            llSeeAll.visibility = View.GONE
          }
        }
      }
    }
  }
}
