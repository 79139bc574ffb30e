package com.melnevex.ookbeecomics.android.MVVM.View.FortuneWheel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dialog.CollectionPopupHelper
import app.dialog.FadePopupSnackBar
import app.dialog.ImageDialogHelper
import app.misc.AppPreferences
import app.model.BaseResponseModel
import app.model.FortuneWheelModel
import app.model.ItemCollection
import app.model.StarBalanceModel
import app.model2.ItemCollectionModel
import app.ui.binding.FragmentFortuneWheelBinding
import app.util.ImageLoader
import app.util.buildLargeUrl
import app.util.buildMediumUrl
import app.util.formatWithThousands
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FortuneWheelViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.Bonus.BonusActivity
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FortuneWheelFragment : BaseFragment() {
    companion object {
        /**
         * The bundle may carry "contentId" and "contentName", which are used only for reward and
         * play tracking.
         */
        fun newInstance(bundle: Bundle?) = FortuneWheelFragment().apply { arguments = bundle }
    }

    private var binding: FragmentFortuneWheelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Every caller must run inside the
     * view lifecycle.
     */
    private val viewBinding get() = binding!!

    private val fortuneViewModel: FortuneWheelViewModel by lazy { getViewModel() }
    private val balanceViewModel: BalanceViewModel by lazy { getViewModel() }
    private val itemCollectionViewModel: ItemCollectionViewModel by lazy { getViewModel() }

    /**
     * Built from the current binding on each read, so it always holds the current view's frames.
     */
    private val frameList: ArrayList<ImageView>
        get() = arrayListOf(viewBinding.ivSlotFrame0, viewBinding.ivSlotFrame1, viewBinding.ivSlotFrame2, viewBinding.ivSlotFrame3, viewBinding.ivSlotFrame4, viewBinding.ivSlotFrame5, viewBinding.ivSlotFrame6, viewBinding.ivSlotFrame7)

    private var headerShake: YoYo.YoYoString? = null

    private val contentId by lazy { arguments?.getString("contentId") }
    private val contentName by lazy { arguments?.getString("contentName") }

    class AdLoadFailureListener : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            AnalyticsUtil.instanceLazy.trackEvent(
                "gam",
                "failed_to_load",
                "android - ${adError.code} - ${adError.message}"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFortuneWheelBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerShake?.stop(true)
        headerShake = null
        // Drops the view binding so the destroyed view hierarchy is not kept alive by the
        // fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Errors while checking ad state or refreshing are ignored
        try {
            // Reached again after an ad finishes, because the ad callback in onWatchVideoClicked
            // calls onResume. A ready ad is consumed here, so the spin starts once per ad.
            // Otherwise the wheel and balance are only refreshed.
            if (AdsUnityManager().consumeAdsReady()) {
                // The spin runs only while the fragment is attached to a context. frameList is
                // built on first use from the binding, so this must run while the view exists.
                context?.let { fortuneViewModel.startSpin(it, frameList) }
            } else {
                refreshBalance(fortuneViewModel, balanceViewModel)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(fortuneViewModel)
        observeFortuneData(fortuneViewModel, balanceViewModel)
        observeItemData(itemCollectionViewModel)
    }

    private fun refreshBalance(model: FortuneWheelViewModel, model1: BalanceViewModel) {
        context?.let {
            model.refreshWheel(it)
            model1.fetchStarBalance(getUserIdOrZero(it))
        }
    }

    private fun observeFortuneData(model: FortuneWheelViewModel, model1: BalanceViewModel) {
        model1.starBalance.observe(viewLifecycleOwner) { data -> updateStarCount(data) }
        model.slotItems.observe(viewLifecycleOwner) { list -> onSlotListChanged(list) }
        model.wheelState.observe(viewLifecycleOwner) { state -> onThemeChanged(state) }
        model.spinMessage.observe(viewLifecycleOwner) { message -> setSpinButtonText(message) }
        model.spinCount.observe(viewLifecycleOwner) { countLabel -> setSubtitleText(countLabel) }
        model.canSpin.observe(viewLifecycleOwner) { enabled -> setSpinButtonEnabled(enabled) }
        model.submitResult.observe(viewLifecycleOwner) { response -> onRewardResult(model, response) }
    }


    private fun observeItemData(model: ItemCollectionViewModel) {
        FadePopupSnackBar.fadeData.observe(viewLifecycleOwner) { response ->
            onCollectionChanged(model, response)
        }
        model.rewardList.observe(viewLifecycleOwner) { rewards ->
            onRewardReceived(rewards)
        }
    }

    private fun setupListeners(model: FortuneWheelViewModel) {
        val p4 = viewBinding
        p4.apply {
            clBack.setOnClickListener { onBackClicked(it) }
            llStarBalance.setOnClickListener { onHistoryClicked(it) }
            tvButton.setOnClickListener { onWatchVideoClicked(model, it) }
            // When the bonus is unavailable, the button and its icon are hidden and no click
            // listener is attached.
            if (AppPreferences.isWheelBonusAvailable(context)) {
                tvGetBonus.setOnClickListener { onBonusClicked(it) }
            } else {
                tvGetBonus.visibility = View.GONE
                ivBonus.visibility = View.GONE
            }
            val adView = adView
            // Ad load failures are only reported to analytics, with the error code and message in
            // the label.
            adView.adListener = AdLoadFailureListener()
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    private fun updateStarCount(data: StarBalanceModel.Data?) {
        // Shown as "x" plus the remaining count with thousands separators, for example 12345
        // becomes "x12,345". A null balance leaves the old text.
        data?.let { viewBinding.tvStar.text = "x".plus(it.remaining.formatWithThousands()) }
    }

    private fun onSlotListChanged(list: ArrayList<FortuneWheelModel.Data.Slot>?) {
        list?.let { showSlotImages(it) }
    }

    private fun onThemeChanged(state: FortuneWheelModel.Data.Themes?) {
        state?.let { showTheme(it) }
    }

    private fun setSpinButtonText(message: String?) {
        message?.let { viewBinding.tvButton.text = it }
    }

    private fun setSubtitleText(countLabel: String?) {
        countLabel?.let { viewBinding.tvQuota.text = it }
    }

    private fun setSpinButtonEnabled(enabled: Boolean?) {
        enabled?.let { viewBinding.tvButton.isEnabled = it }
    }

    private fun onRewardResult(model: FortuneWheelViewModel, response: ResponseData<BaseResponseModel.Data>?) {
        // Returns before reading the response, so a result that arrives while detached is dropped.
        val safeContext = context ?: return
        response?.let {
            when (it.status) {
                // A success carrying null data is ignored. States other than success and error,
                // such as loading, do nothing here.
                ResponseData.Status.SUCCESS -> (it.data as BaseResponseModel.Data?)?.let { res -> handleSpinResult(model, res) }
                ResponseData.Status.ERROR -> handleApiError(it, safeContext)
                else -> {}
            }
        }
    }

    private fun handleSpinResult(model: FortuneWheelViewModel, res: BaseResponseModel.Data) {
        context?.let {
            // A value of "1" means an item reward shown with an image dialog and tracked with
            // quantity 1. Any other value is a star amount. A value that is not numeric is tracked
            // as null.
            if (res.value != "1") {
                StarReceivedDialog.show(it, it.getString(R.string.you_got_reward), res.description)
                trackGetRewards(contentId, contentName, "star", res.value?.toIntOrNull())
            } else {
                ImageDialogHelper.showImageDialog(it, res.description, res.imageUrl, res.linkText, res.schemeLinkUrl)
                trackGetRewards(contentId, contentName, res.description, 1)
            }
            // After any successful spin, the wheel and star balance are reloaded so the quota and
            // balance labels match the server.
            model.refreshWheel(it)
            balanceViewModel.fetchStarBalance(getUserIdOrZero(it))
            trackPlayActivity()
        }
    }

    private fun handleApiError(it: ResponseData<BaseResponseModel.Data>, safeContext: Context) {
        FailureDialog.show(safeContext, safeContext.getString(R.string.sry), it.message.orEmpty())
    }

    private fun onCollectionChanged(model: ItemCollectionViewModel, response: ItemCollection?) {
        // The outer value is shadowed by the context, so only its non-null state matters here.
        response?.let {
            context?.let {
                FadePopupSnackBar.show(viewBinding.root)
                // A collection change shows the snackbar and then refetches redeemable rewards,
                // which leads to onRewardReceived.
                model.fetchRedeemableRewards(getUserIdOrZero(it))
            }
        }
    }

    private fun onRewardReceived(rewards: ArrayList<ItemCollectionModel.Data.Reward>?) {
        // Only the first reward is shown, and an empty or null list shows nothing.
        if (!rewards.isNullOrEmpty()) {
            CollectionPopupHelper.showCollectionPopup(context, rewards[0])
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onHistoryClicked(view: View) {
        context?.let {
            val bundle = Bundle().apply {
                putBoolean("SHOW_STAR_EXPIRE", true)
            }
            val intent = Intent(it, HistoryCoinActivity::class.java)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    private fun onWatchVideoClicked(model: FortuneWheelViewModel, view: View) {
        activity?.let {
            val hasSlot = model.findCurrentSlot(it)
            // No ad is shown when the view model finds no current slot.
            if (hasSlot != null) {
                // Disables the button before the ad starts so repeated taps cannot queue several
                // ads. The button is enabled again only by the canSpin observer.
                view.isEnabled = false
                AdsUnityManager {
                    onResume()
                }.loadAndShowAd(it, "ChanceVideo")
            }
        }
    }

    private fun onBonusClicked(view: View) {
        context?.let { it.startActivity(Intent(it, BonusActivity::class.java)) }
    }

    private fun onThemeBannerClicked(
        theme: FortuneWheelModel.Data.Themes,
        view: View,
    ) {
        theme.bannerLink?.let(::openPartnerLink)
    }

    private fun openPartnerLink(link: String) {
        context?.let { safeContext ->
            ActivityNavigate.instanceLazy.navigateByScheme(safeContext, link)
            AnalyticsUtil.instanceLazy.trackEvent("partner_bonus", "click_banner", "android - wheel - banner")
        }
    }

    private fun showTheme(theme: FortuneWheelModel.Data.Themes) {
        context?.let {
            Glide.with(it).load(buildLargeUrl(theme.mainBackgroundUrl)).centerCrop().into(viewBinding.ivBackground)
            Glide.with(it).load(buildLargeUrl(theme.effectUrl)).fitCenter().into(viewBinding.ivBackgroundEffect)
            Glide.with(it).load(buildLargeUrl(theme.animationEffectUrl)).fitCenter().into(viewBinding.ivWheelEffect)
            Glide.with(it).load(buildLargeUrl(theme.headerUrl)).centerInside().into(viewBinding.ivHeader)
            // The center image URL is used as given, while the other theme images go through a
            // size builder.
            Glide.with(it).load(theme.centerImageUrl).centerInside().into(viewBinding.ivCenter)
            Glide.with(it).load(buildMediumUrl(theme.buttonUrl)).fitCenter().into(viewBinding.ivButton)

            // A repeat of -1 makes the shake run without end. Each theme change replaces the
            // previous animation on the header.
            headerShake?.stop(true)
            headerShake = YoYo.with(Techniques.Shake)
                .duration(2000L)
                .repeat(-1)
                .playOn(viewBinding.ivHeader)
            // Tapping the header opens the theme's banner link. If there is no link, nothing
            // happens.
            viewBinding.ivHeader.setOnClickListener { onThemeBannerClicked(theme, it) }
        }
    }

    private fun showSlotImages(list: ArrayList<FortuneWheelModel.Data.Slot>) {
        // Stops when detached, because loadImage would skip each slot anyway.
        context ?: return
        list.forEach { slot ->
            val url = slot.imageUrl
            // indexNo maps straight to one of eight slot views. Values outside 0 to 7 are skipped
            // without error.
            when (slot.indexNo) {
                0 -> loadImage(url, viewBinding.ivSlot0)
                1 -> loadImage(url, viewBinding.ivSlot1)
                2 -> loadImage(url, viewBinding.ivSlot2)
                3 -> loadImage(url, viewBinding.ivSlot3)
                4 -> loadImage(url, viewBinding.ivSlot4)
                5 -> loadImage(url, viewBinding.ivSlot5)
                6 -> loadImage(url, viewBinding.ivSlot6)
                7 -> loadImage(url, viewBinding.ivSlot7)
            }
        }
        // A duration of 0 shows the wheel immediately once the slot loads are queued. Images may
        // still arrive afterward.
        ImageLoader.fadeIn(viewBinding.clWheel, duration = 0L)
    }

    private fun loadImage(url: String?, view: ImageView) {
        context?.let {
            // The 60000 ms timeout gives slow slot images up to one minute before Glide gives up.
            Glide.with(it).load(buildMediumUrl(url)).timeout(60000).circleCrop().into(view)
        }
    }

    private fun trackPlayActivity() {
        SingularTracking.logEvent("sng_play_activity", JSONObject().apply {
            // A null contentId or contentName makes JSONObject.put remove the key, so the event is
            // sent without that field.
            put("activity_id", contentId)
            put("name", contentName)
        })
    }
}
