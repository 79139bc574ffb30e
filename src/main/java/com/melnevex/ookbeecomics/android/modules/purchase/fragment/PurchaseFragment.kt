package com.melnevex.ookbeecomics.android.modules.purchase.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionsActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.modules.DiscountCoupon.DiscountCouponActivity
import com.melnevex.ookbeecomics.android.modules.purchase.Services.PurchaseService
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.NotEnoughMoneyDialog
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.ReviewDialog.ReviewDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.PromotionDialog.PromotionDialog

import app.model.BaseResponseModel
import app.model.ComicPassModel
import app.purchase.PurchaseViewModel
import app.ui.binding.FragmentPurchaseBinding
import app.dialog.PaymentOptionDialog
import app.misc.AppPreferences
import app.util.buildMediumUrl
import app.util.formatMinutesDuration
import app.util.formatWithThousands
import app.util.formatCoin
import app.util.getAccountKey
import app.util.getUserIdOrZero
import dialog.unlock.UnlockResponseDialog
import app.api.PurchaseApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import balance.BalanceManager

class PurchaseFragment : BaseFragment(), BalanceManager.CoinBalanceListener, BalanceManager.StarBalanceListener {
    enum class UnlockType {
        UNLOCK_BY_COIN, UNLOCK_BY_STAR, UNLOCK_ALL,
        RENT_BY_STAR, RENT_BY_ADS, RENT_BY_COIN, FREE_PASS, RENT_PASS, NO_ONE
    }

    /**
     * Cleared in onDestroyView together with the binding.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var binding: FragmentPurchaseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Callbacks that can run outside
     * that window wrap their access in try/catch.
     */
    private val requireBinding: FragmentPurchaseBinding
        get() = binding!!
    private val coinType: String = "Coin"
    private val starType: String = "Star"
    private val adsType: String = "Ads"
    private val purchaseType: String = "Purchase"
    private val rentalType: String = "Rental"
    private var unlockType = UnlockType.NO_ONE

    /**
     * Read once from the arguments set by newInstance and then cached. It is null if the fragment
     * was created without them, and every method below returns early or does nothing in that case.
     */
    private val chapterModel: ChapterModel? by lazy {
        arguments?.getParcelable<ChapterModel>("CHAPTER_MODEL")
    }
    private val showAutoPaid: Boolean by lazy {
        arguments?.getBoolean("SHOW_AUTO_PAID", false) ?: false
    }

    private val comicPassViewModel: ComicPassViewModel by viewModel()

    /**
     * Built lazily from requireBinding, so it must not be touched before onCreateView. The list is
     * cached, so after the view is destroyed and recreated it still holds the views of the first
     * binding.
     */
    private val channelViews by lazy {
        listOf(requireBinding.clUnlockByCoin, requireBinding.clUnlockByStar, requireBinding.clUnlockAll,
                requireBinding.clRentByStar, requireBinding.clRentByCoin, requireBinding.clRentByAds,
                requireBinding.clUnlockByFreePass, requireBinding.clRentByRentPass)
    }

    /**
     * Balances are kept as strings as reported by BalanceManager, and are compared through
     * hasEnoughBalance.
     */
    private var coinBalance = "0"
    private var selectedPaymentOption = ""
    private var selectedOptionType = ""
    private var discountApplied = false
    private var optionCount = 0
    /**
     * Coupon scope codes. They are compared with the DISCOUNT_TYPE extra returned by the coupon
     * screen and kept in selectedOptionType. Value one scopes a coupon to buy-all, value two to a
     * single chapter.
     */
    private val purchaseAllOption: String = "1"
    private val chapterOption: String = "2"
    private var discountCouponId = 0
    private var discountCouponCode = 0
    private var starBalance = "0"
    private lateinit var availableRentPass: ComicPassModel.Data.ComicPass
    private lateinit var availableFreePass: ComicPassModel.Data.ComicPass
    /**
     * Set from the price label of the channel that was clicked. It is overwritten with the
     * discounted amount when a chapter coupon is applied, and performPurchase parses it.
     */
    private var selectedPrice = "0"
    private var couponTitle = ""
    private var couponDescription = ""
    private var discountPercent = 0.0
    /**
     * Must be registered as a field initializer: the activity result API requires registration
     * before the fragment reaches STARTED.
     */
    private val discountCouponLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleCouponResult(result)
    }
    private val paymentRepository: PurchaseViewModel by sharedViewModel()

    private fun registerBalanceListeners() {
        BalanceManager.getInstance().addCoinListener(this)
        BalanceManager.getInstance().addStarListener(this)
    }

    private fun updateSelectedChannel(view: View, type: UnlockType) {
        unlockType = type
        // The unlock type is stored before the context check, so it changes even when the fragment
        // is detached and the backgrounds are left as they were.
        context ?: return
        channelViews.forEach {
            // Selection is matched by each channel view's tag rather than by identity, so every
            // channel view needs a distinct tag. The chosen one gets the red background and all
            // others the grey one.
            if (it.tag.toString() == view.tag.toString()) {
                it.setBackgroundResource(R.drawable.bg_purchase_button_red)
            } else {
                it.setBackgroundResource(R.drawable.bg_purchase_button_grey)
            }
        }
        // Submit stays disabled from bindChapterInfo until some channel is chosen here. Any path
        // that picks a channel, including a programmatic performClick, enables it.
        requireBinding.submitText.isEnabled = true
    }

    private fun bindClickListeners() {
        requireBinding.run {
            cancelDiscountCouponImage.setOnClickListener {
                resetSelection()
            }

            clCoin.setOnClickListener {
                context?.let { context ->
                    context.startActivity(Intent(context, CoinShopActivity::class.java))
                }
            }

            clStar.setOnClickListener {
                context?.let { context ->
                    context.startActivity(Intent(context, MissionsActivity::class.java))
                }
            }

            // The price is read from the label text after the selection, so a coupon must update
            // coinText before it calls performClick.
            clUnlockByCoin.setOnClickListener {
                updateSelectedChannel(it, UnlockType.UNLOCK_BY_COIN)
                selectedPrice = coinText.text.toString()
            }

            clUnlockByStar.setOnClickListener {
                updateSelectedChannel(it, UnlockType.UNLOCK_BY_STAR)
                selectedPrice = starText.text.toString()
            }

            clUnlockAll.setOnClickListener {
                updateSelectedChannel(it, UnlockType.UNLOCK_ALL)
                selectedPrice = allText.text.toString()
            }

            clRentByStar.setOnClickListener {
                updateSelectedChannel(it, UnlockType.RENT_BY_STAR)
                selectedPrice = starRentText.text.toString()
            }

            clRentByCoin.setOnClickListener {
                updateSelectedChannel(it, UnlockType.RENT_BY_COIN)
                selectedPrice = coinRentText.text.toString()
            }

            // Ads rental has no price, so selectedPrice keeps whatever value the last selected
            // channel left in it.
            clRentByAds.setOnClickListener {
                updateSelectedChannel(it, UnlockType.RENT_BY_ADS)
            }

            submitText.setOnClickListener {
                performPurchase()
            }

            discountAvailableLayout.setOnClickListener {
                val intent = Intent(requireContext(), DiscountCouponActivity::class.java)
                intent.putExtra("COMIC_ID", chapterModel?.comicId.orEmpty())
                intent.putExtra("HAS_CHAPTER_DISCOUNT", hasLockedDiscount())
                intent.putExtra("HAS_TITLE_DISCOUNT", hasChapterDiscount())
                discountCouponLauncher.launch(intent)
            }

            continueReadingLayout.run {
                // The continue-reading row is only interactive when the caller passed
                // SHOW_AUTO_PAID. Otherwise it is removed from the layout entirely.
                if (showAutoPaid) {
                    setOnClickListener {
                        PaymentOptionDialog.show(requireContext()) { selectedOption ->
                            updateContinueButton(selectedOption)
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun showAdsUnlock() {
        val chapterModel = chapterModel ?: return
        requireBinding.run {
            clRentByAds.visibility = View.VISIBLE
            rentAdsTitleText.text = context?.getString(R.string.unlock, chapterModel.title)
            rentAdsDesText.text = "${context?.getString(R.string.unlock_free)} ${formatMinutesDuration(chapterModel.unlockedDuration)}"
        }
    }

    private fun showRentalCoinUnlock(rentalAmount: String) {
        val chapterModel = chapterModel ?: return
        requireBinding.run {
            clRentByCoin.visibility = View.VISIBLE
            rentCoinTitleText.text = context?.getString(R.string.unlock, chapterModel.title)
            rentCoinDesText.text = "${context?.getString(R.string.rent_for_read)} ${formatMinutesDuration(chapterModel.rentalDuration)}"
            coinRentText.text = rentalAmount
        }
    }

    private fun showRentalStarUnlock(rentalAmount: String) {
        val chapterModel = chapterModel ?: return
        requireBinding.run {
            clRentByStar.visibility = View.VISIBLE
            rentStarTitleText.text = context?.getString(R.string.unlock, chapterModel.title)
            rentStarDesText.text = "${context?.getString(R.string.rent_for_read)} ${formatMinutesDuration(chapterModel.rentalDuration)}"
            starRentText.text = rentalAmount
        }
    }

    private fun showPurchaseAllOptions() {
        val chapterModel = this.chapterModel ?: return
        requireBinding.run {
            context ?: return
            clUnlockAll.visibility = View.VISIBLE
            if (chapterModel.isPurchaseAll) {
                unlockAllImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_unlock_all_blue))
                chapterAmountText.background = ContextCompat.getDrawable(context!!, R.drawable.bg_oval_blue)

                allDesText.text = context!!.getString(R.string.unlock_all_chapter)
                allText.text = formatCoin(chapterModel.discountInfo.coin.toDouble())
                if (hasChapterDiscount()) {
                    originalAllText.run {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = formatCoin(chapterModel.discountInfo.originalCoin.toDouble())
                    }
                    allDiscountText.text = context!!.getString(R.string.discount) + " " + chapterModel.discountInfo.discountPercentage.toInt().formatWithThousands() + "%"
                } else {
                    originalAllText.visibility = View.GONE
                    allDiscountText.visibility = View.INVISIBLE
                }
            }
            if (chapterModel.isPurchaseAllCoinOnly) {
                unlockAllImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_unlock_all_green))
                chapterAmountText.background = ContextCompat.getDrawable(context!!, R.drawable.bg_oval_green)

                allDesText.text = context!!.getString(R.string.unlock_all_coin)
                allText.text = formatCoin(chapterModel.discountInfo.coin.toDouble())
                if (hasChapterDiscount()) {
                    originalAllText.run {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = formatCoin(chapterModel.discountInfo.originalCoin.toDouble())
                    }
                    allDiscountText.text = context!!.getString(R.string.discount) + " " + chapterModel.discountInfo.discountPercentage.toInt().formatWithThousands() + "%"
                } else {
                    originalAllText.visibility = View.GONE
                    allDiscountText.visibility = View.INVISIBLE
                }
            }
            chapterAmountText.text = "x" + chapterModel.discountInfo.chapterAmount
            allTitleText.text = context!!.getString(R.string.unlock_all_coin_chapter, chapterModel.discountInfo.chapterAmount.toString())
        }
    }

    private fun showLockedCoinUnlock() {
        val chapterModel = chapterModel ?: return
        requireBinding.run {
            clUnlockByCoin.visibility = View.VISIBLE
            coinTitleText.text = context?.getString(R.string.unlock, chapterModel.title)
            coinText.text = chapterModel.locked.coins
            if (hasLockedDiscount()) {
                originalCoinText.run {
                    visibility = View.VISIBLE
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = chapterModel.locked.originalCoins
                }
                coinDiscountText.run {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.discount) + " " + chapterModel.locked.discount + "%"
                }
            }
        }
    }

    private fun showLockedStarUnlock() {
        val chapterModel = chapterModel ?: return
        requireBinding.run {
            clUnlockByStar.visibility = View.VISIBLE
            starTitleText.text = context?.getString(R.string.unlock, chapterModel.title)
            starText.text = chapterModel.locked.keys
        }
    }

    /**
     * The ad manager's callback reruns onResume. onResume then sees the watched flag and calls
     * unlockByAds, so the rental request is only sent after the video.
     */
    private fun showAdsVideo() {
        val activity = context as Activity? ?: return
        AdsUnityManager {
            onResume()
        }.loadAndShowAd(activity, "UnlockVideo")
        // The default unlock preference is saved as soon as the video is requested, not when the
        // rental succeeds.
        AppPreferences.setDefaultUnlock(context, unlockType.name)
        AnalyticsUtil.instance.trackEvent("ads_unity", "watch", "android")
    }

    private fun updateContinueButton(option: String) {
        // requireContext throws rather than returning null, so the elvis branch never runs. The
        // method must only be called while the fragment is attached.
        val context = requireContext() ?: return
        selectedPaymentOption = option
        // Any value other than the two known option keys, including the empty string, shows the
        // disabled continue-reading state.
        when (option) {
            "COIN_OPTION" -> {
                requireBinding.run {
                    continueReadingOptionText.text = context.getString(R.string.continue_reading_with_coin)
                    continueReadingOptionImage.apply {
                        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_coin))
                        visibility = View.VISIBLE
                    }
                }
            }
            "STAR_OPTION" -> {
                requireBinding.run {
                    continueReadingOptionText.text = context.getString(R.string.continue_reading_with_star)
                    continueReadingOptionImage.apply {
                        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_soft_currency))
                        visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                requireBinding.run {
                    continueReadingOptionText.text = context.getString(R.string.disable_continue_reading)
                    continueReadingOptionImage.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * On success, this chains a promotion dialog and then a review dialog before finishing the
     * host activity with RESULT_OK. It assumes the context is an Activity.
     */
    private fun showResponseDialog(success: Boolean, message: String?) {
        context?.let { context ->
            UnlockResponseDialog.showUnlockDialog(context, success, message ?: "") {
                if (success) {
                    val activity = context as Activity
                    PromotionDialog(context) {
                        val promotionActivity = context as Activity
                        // If showReview returns true, the activity is finished right here.
                        // Otherwise the review dialog's own callback finishes it.
                        if (!promotionActivity.isDestroyed && ReviewDialog {
                                    val reviewActivity = context as Activity
                                    if (!reviewActivity.isDestroyed) {
                                        reviewActivity.setResult(Activity.RESULT_OK, Intent())
                                        reviewActivity.finish()
                                    }
                                }.shouldShowReview(promotionActivity)) {
                            promotionActivity.setResult(Activity.RESULT_OK, Intent())
                            promotionActivity.finish()
                        }
                    }.showForAction("PURCHASE_BY_STAR")
                }
            }
        }
    }

    /**
     * Only the first pass in the list is kept for submission. When the remaining count is zero or
     * the list is null or empty, the option is hidden.
     */
    private fun showFreePass(freePassRemaining: Int, freePasses: ArrayList<ComicPassModel.Data.ComicPass>?) {
        if (freePassRemaining > 0 && !freePasses.isNullOrEmpty()) {
            availableFreePass = freePasses[0]
            requireBinding.run {
                purchaseText.visibility = View.VISIBLE
                freePassTitleText.text = context?.getString(R.string.unlock, chapterModel?.title)
                clUnlockByFreePass.run {
                    visibility = View.VISIBLE
                    setOnClickListener { view ->
                        updateSelectedChannel(view, UnlockType.FREE_PASS)
                    }
                }
            }
        } else {
            requireBinding.clUnlockByFreePass.visibility = View.GONE
        }
    }

    private fun logPurchaseEvent(category: String, action: String, label: String?, value: Long) {
        AnalyticsUtil.instance.trackEvent(category, action, label, value)
    }


    private fun unlockByAds() {
        val chapterModel = chapterModel ?: return
        // Only chapters flagged for ad video are rented. For other chapters a watched ad does
        // nothing here.
        if (chapterModel.isAdsVideo) {
            val apiService = OBUserAPI.getInstance().createServiceWithToken(PurchaseApi::class.java, context.getAccountKey())
            disposables.add(
                    apiService.rentByAds(context.getUserIdOrZero(), chapterModel.id)
                            .doOnError { it.logException() }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {
                                        try {
                                            // requireContext can throw if the fragment has been
                                            // detached by the time the result arrives. The catch
                                            // drops the dialog in that case.
                                            showResponseDialog(false, requireContext().getString(R.string.purchase_fail))
                                        } catch (exception: Exception) {
                                            // Do nothing.
                                        }
                                    },
                                    onSuccess = { response ->
                                        try {
                                            if (response.data.isSuccess) {
                                                showResponseDialog(true, response.data.message ?: "ขอให้สนุกกับการอ่านการ์ตูนบน ToonShelf")
                                                AnalyticsUtil.instance.trackEvent("comics-detail-option", "unlock_by_ads", "android - ${chapterModel.comicTitle}")
                                                logPurchaseEvent("comic_purchase_option", "rent_chapter_by_ads", "android - ${this.chapterModel?.comicTitle} - ${this.chapterModel?.title} - ${this.chapterModel?.subtitle}", 0L)
                                            } else {
                                                showResponseDialog(false, response.data.message ?: "ขออภัย การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง")
                                            }
                                        } catch (exception: Exception) {
                                            // Do nothing.
                                        }
                                    }))
        }
    }

    /**
     * Mirrors showFreePass, using the first rent pass and its description for the rental line.
     */
    private fun showRentPass(rentPassRemaining: Int, rentPasses: ArrayList<ComicPassModel.Data.ComicPass>?) {
        if (rentPassRemaining > 0 && !rentPasses.isNullOrEmpty()) {
            availableRentPass = rentPasses[0]
            requireBinding.run {
                rentalText.visibility = View.VISIBLE
                rentPassTitleText.text = context?.getString(R.string.unlock, chapterModel?.title)
                // If getString were null, the template would print the word null. With an attached
                // context this does not happen.
                rentPassDesText.text = "${context?.getString(R.string.rent_for_read) ?: null} ${rentPasses[0].description}"
                clRentByRentPass.run {
                    visibility = View.VISIBLE
                    setOnClickListener { view ->
                        updateSelectedChannel(view, UnlockType.RENT_PASS)
                    }
                }
            }
        } else {
            requireBinding.clRentByRentPass.visibility = View.GONE
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        clearViewCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPurchaseBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * A watched ad takes priority. In that case balance listeners are not registered on this
     * resume, but the ad callback's second call to onResume registers them.
     */
    override fun onResume() {
        try {
            super.onResume()
            if (AdsUnityManager().consumeAdsReady()) {
                unlockByAds()
            } else registerBalanceListeners()
        } catch (exception: Exception) {
            // Exceptions are swallowed, which also covers the window where the binding is null.
            return
        }
    }

    /** The listeners that onResume registers hear the balances no more until it runs again. */
    override fun onPause() {
        super.onPause()
        BalanceManager.getInstance().removeCoinListener(this)
        BalanceManager.getInstance().removeStarListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved payment option must be loaded before bindChapterInfo, which draws the continue
        // button from it.
        selectedPaymentOption = AppPreferences.getContinueReadingOption(requireContext())
        // Pass data is requested before it is observed. LiveData still delivers the latest value
        // to the new observer, so no result is lost by this order.
        loadComicPassInfo(comicPassViewModel)
        observePassData(comicPassViewModel)
        bindChapterInfo()
        bindClickListeners()
        // Must run after bindClickListeners, because autoSelectOption triggers clicks that rely on
        // the listeners being attached.
        setupUnlockOptions()
    }

    override fun onCoinBalanceChanged(newCoin: String?) {
        try {
            requireBinding.coinBalanceText.run {
                // Holds the raw balance, used for the affordability check. The formatted value is
                // only for display.
                coinBalance = BalanceManager.getInstance().getCoinBalance(false)
                text = BalanceManager.getInstance().getCoinBalance(true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each unlock option reveals its own channel. optionCount records how many the server sent,
     * and autoSelectOption uses that count.
     */
    private fun setupUnlockOptions() {
        chapterModel?.let { chapterModel ->
            if (chapterModel.discountInfo != null && (chapterModel.isPurchaseAll || chapterModel.isPurchaseAllCoinOnly)) {
                showPurchaseAllOptions()
                discountApplied = true
            }
            chapterModel.unlockOptions?.let { unlockOptions ->
                if (unlockOptions.isNotEmpty()) {
                    for (unlockOption in unlockOptions) {
                        // Options with an unknown combination of unlock type and option type show
                        // nothing, but they still count toward optionCount.
                        when {
                            unlockOption.unlockType == coinType && unlockOption.optionType == purchaseType -> showLockedCoinUnlock()
                            unlockOption.unlockType == starType && unlockOption.optionType == purchaseType -> showLockedStarUnlock()
                            unlockOption.unlockType == starType && unlockOption.optionType == rentalType -> showRentalStarUnlock(unlockOption.rentalAmount)
                            unlockOption.unlockType == coinType && unlockOption.optionType == rentalType -> showRentalCoinUnlock(unlockOption.rentalAmount)
                            unlockOption.unlockType == adsType && unlockOption.optionType == rentalType -> showAdsUnlock()
                        }
                    }
                    optionCount = unlockOptions.size
                }
            }
            // The purchase header is hidden only when there is neither a purchase option nor any
            // buy-all. The rental header depends on rental options alone.
            if (chapterModel.unlockOptions.none { it.optionType == purchaseType } && !chapterModel.isPurchaseAll && !chapterModel.isPurchaseAllCoinOnly) {
                requireBinding.purchaseText.visibility = View.GONE
            }
            if (chapterModel.unlockOptions.none { it.optionType == rentalType }) {
                requireBinding.rentalText.visibility = View.GONE
            }
        }
        // Runs even when chapterModel is null. In that case both counters are zero and nothing is
        // selected.
        autoSelectOption()
    }

    override fun onStarBalanceChanged(newStar: String?) {
        try {
            requireBinding.starBalanceText.run {
                starBalance = BalanceManager.getInstance().getStarBalanceNoComma()
                text = BalanceManager.getInstance().getStarBalance()
            }
        } catch (e: Exception) {
        }
    }

    private fun bindChapterInfo() {
        chapterModel?.let { chapterModel ->
            requireBinding.run {
                titleText.text = chapterModel.comicTitle
                context?.let { context ->
                    Glide.with(context).load(chapterModel.imageUrl.buildMediumUrl()).into(comicImage)
                }
                chapterNameText.text = "${chapterModel.title} ${chapterModel.subtitle}"
                // Submit starts disabled and is enabled only by updateSelectedChannel.
                submitText.isEnabled = false
            }
        }
        updateContinueButton(selectedPaymentOption)
    }

    private fun isLockedChapter(): Boolean {
        return chapterModel?.locked?.isLocked ?: false
    }

    /**
     * False when there is no chapter model.
     */
    private fun isPurchaseAllAvailable() = chapterModel?.let {
        it.isPurchaseAllCoinOnly || it.isPurchaseAll
    } ?: false

    /**
     * Reverts whichever price block the active coupon changed, back to server prices, and clears
     * every coupon field. With no coupon active, only the layouts and the fields are reset.
     */
    private fun resetSelection() {
        context ?: return
        val chapterModel = chapterModel ?: return
        requireBinding.run {
            llSelectCoupon.visibility = View.VISIBLE
            couponActiveLayout.visibility = View.INVISIBLE
            when (selectedOptionType) {
                purchaseAllOption -> {
                    allText.text = formatCoin(chapterModel.discountInfo.coin.toDouble())
                    if (hasChapterDiscount()) {
                        originalAllText.text = formatCoin(chapterModel.discountInfo.originalCoin.toDouble())
                        allDiscountText.text = context!!.getString(R.string.discount) + " " + chapterModel.discountInfo.discountPercentage.toInt().formatWithThousands() + "%"
                    } else {
                        originalAllText.visibility = View.GONE
                        allDiscountText.visibility = View.INVISIBLE
                    }
                }
                chapterOption -> {
                    coinText.text = chapterModel.locked.coins
                    if (hasLockedDiscount()) {
                        originalCoinText.text = chapterModel.locked.originalCoins
                        // Here the server discount is formatted through formatCoin, while
                        // showLockedCoinUnlock shows the raw string.
                        coinDiscountText.text = context!!.getString(R.string.discount) + " " + formatCoin(chapterModel.locked.discount.toDouble()) + "%"
                    } else {
                        originalCoinText.visibility = View.GONE
                        coinDiscountText.visibility = View.INVISIBLE
                    }
                }
            }
            selectedOptionType = ""
            discountCouponId = 0
            discountCouponCode = 0
            couponTitle = ""
            couponDescription = ""
            discountPercent = 0.0
        }
    }

    private fun performPurchase() {
        context?.let { context ->
            chapterModel?.let { chapterModel ->
                val onPurchaseResponse: (Boolean, String?) -> Unit = fun(success: Boolean, message: String?) {
                    try {
                        val activity = requireActivity() ?: return
                        if (!activity.isDestroyed && isAdded) {
                            dismissLoadingDialog()
                            showResponseDialog(success, message)
                            if (success) {
                                trackPurchase()
                            }
                        }
                    } catch (e: IllegalStateException) {
                    }
                }
                when (unlockType) {
                    UnlockType.UNLOCK_BY_COIN, UnlockType.UNLOCK_ALL, UnlockType.RENT_BY_COIN -> {
                        // The balance check runs on the client using the displayed price. A failed
                        // check opens the currency-specific top-up screen instead of purchasing.
                        if (hasEnoughBalance(coinBalance, selectedPrice)) {
                            showLoadingDialogSafely()
                            // Coupon data is sent only when the active coupon's scope matches the
                            // chosen channel. For example, a chapter coupon followed by a buy-all
                            // click makes a plain purchase.
                            if ((unlockType == UnlockType.UNLOCK_ALL && selectedOptionType == purchaseAllOption)
                                    || (unlockType == UnlockType.UNLOCK_BY_COIN && selectedOptionType == chapterOption)) {
                                // An unparsable price is sent as 0.
                                PurchaseService(context, selectedPrice.toIntOrNull() ?: 0, paymentRepository,
                                        unlockType.name, chapterModel, onPurchaseResponse,
                                        discountCouponId, discountCouponCode, discountPercent,
                                        couponTitle, couponDescription)
                                        .unlock(true)
                            } else {
                                PurchaseService(context, selectedPrice.toIntOrNull() ?: 0, paymentRepository, unlockType.name, chapterModel, onPurchaseResponse)
                                        .unlock(true)
                            }
                        } else {
                            requireContext()?.let { activity ->
                                NotEnoughMoneyDialog.show(context, NotEnoughMoneyDialog.CurrencyType.COIN) {
                                    activity.startActivity(Intent(activity, CoinShopActivity::class.java))
                                }
                            }
                        }
                    }
                    UnlockType.UNLOCK_BY_STAR, UnlockType.RENT_BY_STAR -> {
                        if (hasEnoughBalance(starBalance, selectedPrice)) {
                            showLoadingDialogSafely()
                            PurchaseService(context, selectedPrice.toIntOrNull()
                                    ?: 0, paymentRepository, unlockType.name, chapterModel, onPurchaseResponse)
                                    .unlock(true)
                        } else {
                            requireContext()?.let { activity ->
                                NotEnoughMoneyDialog.show(context, NotEnoughMoneyDialog.CurrencyType.STAR) {
                                    activity.startActivity(Intent(activity, MissionsActivity::class.java))
                                }
                            }
                        }
                    }
                    UnlockType.RENT_BY_ADS -> showAdsVideo()
                    UnlockType.FREE_PASS -> {
                        // A pass channel is only clickable after the pass was assigned in
                        // showFreePass or showRentPass. This guard covers any other path.
                        if (!::availableFreePass.isInitialized) return
                        comicPassViewModel.submitComicPass(context, context.getUserIdOrZero(), chapterModel.comicId, chapterModel.id, availableFreePass, false, paymentRepository, chapterModel)
                        AppPreferences.setDefaultUnlock(context, unlockType.name)
                    }
                    UnlockType.RENT_PASS -> {
                        if (!::availableRentPass.isInitialized) return
                        comicPassViewModel.submitComicPass(context, context.getUserIdOrZero(), chapterModel.comicId, chapterModel.id, availableRentPass, false, paymentRepository, chapterModel)
                        AppPreferences.setDefaultUnlock(context, unlockType.name)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun autoSelectOption() {
        when {
            // With buy-all offered and no per-chapter options, buy-all is preselected. With
            // exactly one option and no buy-all, that option is preselected. Otherwise the user
            // must choose.
            discountApplied && optionCount == 0 -> requireBinding.clUnlockAll.performClick()
            !discountApplied && optionCount == 1 -> {
                chapterModel?.let { chapterModel ->
                    requireBinding.run {
                        val option = chapterModel.unlockOptions[0]
                        when {
                            option.unlockType == coinType && option.optionType == purchaseType -> clUnlockByCoin.performClick()
                            option.unlockType == starType && option.optionType == purchaseType -> clUnlockByStar.performClick()
                            option.unlockType == starType && option.optionType == rentalType -> clRentByStar.performClick()
                            // A single coin rental is not auto-selected, so submit stays disabled
                            // until the user taps it.
                            option.unlockType == adsType && option.optionType == rentalType -> clRentByAds.performClick()
                        }
                    }
                }
            }
        }
    }

    private fun trackPurchase() {
        try {
            when (unlockType) {
                UnlockType.UNLOCK_BY_COIN -> {
                    // Analytics values are parsed from the label texts with thousands separators
                    // removed. Anything unparsable is logged as 0. For example, "1,200" is logged
                    // as 1200.
                    logPurchaseEvent("comic_purchase_option", "purchase_chapter_by_coin", "android - ${this.chapterModel?.comicTitle} - ${this.chapterModel?.title} - ${this.chapterModel?.subtitle}", requireBinding.coinText.text.toString().replace(",", "").toLongOrNull()
                            ?: 0L)
                    if (selectedOptionType == chapterOption) {
                        logPurchaseEvent("discount_coupon", "purchase_with_discount_coupon", "android - $couponTitle $couponDescription - ${this.chapterModel?.comicTitle}", 0L)
                    }
                }
                UnlockType.UNLOCK_ALL -> {
                    if (this.chapterModel?.isPurchaseAll == true) {
                        logPurchaseEvent("comic_purchase_option", "purchase_all", "android - ${this.chapterModel?.comicTitle} - Purchase all", requireBinding.allText.text.toString().replace(",", "").toLongOrNull()
                                ?: 0L)
                    } else if (this.chapterModel?.isPurchaseAllCoinOnly == true) {
                        logPurchaseEvent("comic_purchase_option", "purchase_all_coin_only", "android - ${this.chapterModel?.comicTitle} - Purchase all - Coin only", requireBinding.allText.text.toString().replace(",", "").toLongOrNull()
                                ?: 0L)
                        if (selectedOptionType == purchaseAllOption) {
                            logPurchaseEvent("discount_coupon", "purchase_with_discount_coupon", "android - $couponTitle $couponDescription - ${this.chapterModel?.comicTitle}", 0L)
                        }
                    }
                }
                UnlockType.RENT_BY_COIN -> {
                    // The rental labels are parsed without removing commas, so a formatted "1,200"
                    // is logged as 0.
                    logPurchaseEvent("comic_purchase_option", "rent_chapter_by_coin", "android - ${this.chapterModel?.comicTitle} - ${this.chapterModel?.title} - ${this.chapterModel?.subtitle}", requireBinding.coinRentText.text.toString().toLongOrNull()
                            ?: 0L)
                }
                UnlockType.UNLOCK_BY_STAR -> {
                    logPurchaseEvent("comic_purchase_option", "purchase_chapter_by_star", "android - ${this.chapterModel?.comicTitle} - ${this.chapterModel?.title} - ${this.chapterModel?.subtitle}", this.chapterModel?.locked?.keys?.toLongOrNull()
                            ?: 0L)
                }
                UnlockType.RENT_BY_STAR -> {
                    logPurchaseEvent("comic_purchase_option", "rent_chapter_by_star", "android - ${this.chapterModel?.comicTitle} - ${this.chapterModel?.title} - ${this.chapterModel?.subtitle}", requireBinding.starRentText.text.toString().toLongOrNull()
                            ?: 0L)
                }
                else -> {
                }
            }
        } catch (exception: Exception) {
            // ... Discard this analytics event.
        }
    }

    /**
     * A missing extra becomes an empty string or 0.0. An empty type matches neither coupon scope,
     * so applyCoupon ignores it.
     */
    private fun handleCouponResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val couponId = data.getStringExtra("DISCOUNT_COUPON_ID") ?: ""
            val couponNumber = data.getStringExtra("DISCOUNT_COUPON_CODE") ?: ""
            val couponType = data.getStringExtra("DISCOUNT_TYPE") ?: ""
            val couponPercentage = data.getDoubleExtra("DISCOUNT_PERCENTAGE", 0.0)
            val couponName = data.getStringExtra("DISCOUNT_COUPON_TITLE") ?: ""
            val couponDescription = data.getStringExtra("DISCOUNT_COUPON_DESCRIPTION") ?: ""
            applyCoupon(couponId, couponNumber, couponType, couponPercentage, couponName, couponDescription)
        }
    }

    /**
     * A chapter discount counts only when both the original price and the discount are present,
     * the price actually differs, and the discount is not "0".
     */
    private fun hasLockedDiscount(): Boolean {
        return chapterModel?.let {
            !TextUtils.isEmpty(it.locked.originalCoins) &&
                    !TextUtils.isEmpty(it.locked.discount) &&
                    it.locked.coins != it.locked.originalCoins &&
                    it.locked.discount != "0"
        } ?: false
    }

    /**
     * This uses discountInfo without a null check, so it requires discountInfo to be non-null
     * whenever a chapter model exists.
     */
    private fun hasChapterDiscount(): Boolean {
        return chapterModel?.let {
            it.discountInfo.discountPercentage > 0
        } ?: false
    }

    // Compares only the digits of both values, so formatted amounts like "1,200" still work.
    private fun hasEnoughBalance(balance: String, price: String): Boolean {
        val balanceDigits = balance.filter { it.isDigit() }
        val priceDigits = price.filter { it.isDigit() }
        return (balanceDigits.toDoubleOrNull() ?: 0.0) >= (priceDigits.toDoubleOrNull() ?: 0.0)
    }

    private fun loadComicPassInfo(model: ComicPassViewModel) {
        context ?: return
        chapterModel?.let { chapterModel ->
            model.fetchComicPass(context.getUserIdOrZero(), chapterModel.comicId)
        }
    }

    /**
     * A coupon replaces the server discount on its own block and restores the other block to
     * server prices, so only one discount is visible at a time. The coupon fields are set only
     * when the matching option is available.
     */
    private fun applyCoupon(couponId: String, couponNumber: String, couponType: String, couponPercentage: Double, couponName: String, couponDescription: String) {
        context ?: return
        when (couponType) {
            purchaseAllOption -> {
                if (isPurchaseAllAvailable()) {
                    chapterModel?.let { chapterModel ->
                        requireBinding.run {
                            // The price is taken off the undiscounted original, not the
                            // server-discounted one. For example, an original of 200 with a 15%
                            // coupon gives 200 - 30 = 170.
                            allText.text = formatCoin(chapterModel.discountInfo.originalCoin - ((chapterModel.discountInfo.originalCoin * couponPercentage) / 100))
                            originalAllText.run {
                                visibility = View.VISIBLE
                                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                text = formatCoin(chapterModel.discountInfo.originalCoin.toDouble())
                            }
                            allDiscountText.run {
                                visibility = View.VISIBLE
                                text = context!!.getString(R.string.discount) + " " + formatCoin(couponPercentage) + "%"
                            }
                            couponNameText.text = "$couponName $couponDescription"
                            couponActiveLayout.visibility = View.VISIBLE
                            llSelectCoupon.visibility = View.INVISIBLE

                            // The click selects buy-all and reads the new allText into
                            // selectedPrice, so it must follow the price update.
                            clUnlockAll.performClick()

                            coinText.text = chapterModel.locked.coins
                            if (hasLockedDiscount()) {
                                originalCoinText.text = chapterModel.locked.originalCoins
                                coinDiscountText.text = context!!.getString(R.string.discount) + " " + formatCoin(chapterModel.locked.discount.toDouble()) + "%"
                            } else {
                                originalCoinText.visibility = View.GONE
                                coinDiscountText.visibility = View.INVISIBLE
                            }
                        }
                        selectedOptionType = couponType
                        discountCouponId = couponId.toIntOrNull() ?: 0
                        discountCouponCode = couponNumber.toIntOrNull() ?: 0
                        this@PurchaseFragment.couponTitle = couponName
                        this@PurchaseFragment.couponDescription = couponDescription
                        discountPercent = couponPercentage
                    }
                }
            }
            chapterOption -> {
                if (isLockedChapter()) {
                    chapterModel?.let { chapterModel ->
                        requireBinding.run {
                            // This throws if originalCoins is not numeric. The discounted price is
                            // stored as a Double string, such as "90.0" for 100 at 10%.
                            val originalPrice = chapterModel.locked.originalCoins.toDouble()
                            val priceAfterDiscount = originalPrice - ((originalPrice * couponPercentage) / 100)
                            selectedPrice = priceAfterDiscount.toString()
                            coinText.text = formatCoin(priceAfterDiscount)
                            originalCoinText.run {
                                visibility = View.VISIBLE
                                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                text = chapterModel.locked.originalCoins
                            }
                            coinDiscountText.run {
                                visibility = View.VISIBLE
                                text = context!!.getString(R.string.discount) + " " + formatCoin(couponPercentage) + "%"
                            }
                            couponNameText.text = "$couponName $couponDescription"
                            couponActiveLayout.visibility = View.VISIBLE
                            llSelectCoupon.visibility = View.INVISIBLE

                            // For a chapter coupon, selectedPrice has already been set above, and
                            // this click overwrites it with the coinText just written.
                            clUnlockByCoin.performClick()

                            allText.text = formatCoin(chapterModel.discountInfo.coin.toDouble())
                            if (hasChapterDiscount()) {
                                originalAllText.text = formatCoin(chapterModel.discountInfo.originalCoin.toDouble())
                                allDiscountText.text = context!!.getString(R.string.discount) + " " + chapterModel.discountInfo.discountPercentage.toInt().formatWithThousands() + "%"
                            } else {
                                originalAllText.visibility = View.GONE
                                allDiscountText.visibility = View.INVISIBLE
                            }
                        }
                        selectedOptionType = couponType
                        discountCouponId = couponId.toIntOrNull() ?: 0
                        discountCouponCode = couponNumber.toIntOrNull() ?: 0
                        this@PurchaseFragment.couponTitle = couponName
                        this@PurchaseFragment.couponDescription = couponDescription
                        discountPercent = couponPercentage
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun observePassData(model: ComicPassViewModel) {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are re-added in the next onViewCreated.
        model.comicPass.observe(viewLifecycleOwner) { comicPass ->
            showFreePassAndRentPass(comicPass)
        }
        model.passSubmitResult.observe(viewLifecycleOwner) { resource ->
            onPassStatusChanged(resource)
        }
    }

    private fun showFreePassAndRentPass(comicPass: ComicPassModel.Data?) {
        // A null pass payload or a detached fragment leaves the pass channels as they are.
        if (comicPass != null && context != null) {
            showFreePass(comicPass.freePassRemaining, comicPass.freePasses)
            showRentPass(comicPass.rentPassRemaining, comicPass.rentPasses)
        }
    }

    private fun onPassStatusChanged(resource: ResponseData<BaseResponseModel.Data?>?) {
        resource ?: return
        when (resource.status) {
            ResponseData.Status.LOADING -> showLoadingDialogSafely()
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()
                showResponseDialog(false, resource.message)
            }
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                showResponseDialog(true, resource.message)
                // Tracking uses the current unlockType. Pass types have no branch there, so
                // nothing is logged for them.
                trackPurchase()
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * The argument keys here must match the ones read by the lazy properties above.
         */
        fun newInstance(chapterModel: ChapterModel, showAutoPaid: Boolean): PurchaseFragment {
            val fragment = PurchaseFragment()
            val arguments = Bundle()
            arguments.run {
                putParcelable("CHAPTER_MODEL", chapterModel)
                putBoolean("SHOW_AUTO_PAID", showAutoPaid)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

}
