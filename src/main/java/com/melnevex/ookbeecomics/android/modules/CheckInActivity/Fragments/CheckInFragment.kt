package com.melnevex.ookbeecomics.android.modules.CheckInActivity.Fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.CheckIn.CheckInActivityDetail
import com.melnevex.ookbeecomics.android.models.CheckIn.SubmitAchievementModel
import com.melnevex.ookbeecomics.android.models.CheckIn.SubmitCheckInModel
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.NotEnoughMoneyDialog
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.CodeRewardDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import achievement.AchievementResponse
import checkin.adapter.AchievementAdapter
import checkin.adapter.CheckInAdapter
import checkin.CheckInApi
import balance.BalanceManager
import app.model2.ItemCollectionModel
import app.ui.binding.CheckInFragmentBinding
import app.ui.binding.CheckInInfoDialogBinding
import app.ui.binding.PreviousCheckInDialogBinding
import app.ui.binding.SelectRewardDialogBinding
import app.ui.views.GridSpacingDecoration
import app.checkin.CheckInFragmentDirections
import app.util.buildFullWidthUrl
import app.util.formatWithThousands
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.isTablet
import app.util.loadImage
import app.util.toPixelsFromDp
import app.model.BaseResponseModel
import app.model.ItemCollection
import app.api2.UserApiClient
import app.dialog.CollectionPopupHelper
import app.dialog.CouponDialog
import app.dialog.FadePopupSnackBar
import app.dialog.ImageDialogHelper
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckInFragment : BaseFragment(), BalanceManager.OnBalanceChangedListener {

    // View Binding
    private var viewBinding: CheckInFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the force unwrap throws if a late Rx
     * callback or dialog click touches the views after the view is destroyed.
     */
    private val binding: CheckInFragmentBinding
        get() = viewBinding!!
    
    // Data
    private var config: CheckInActivityDetail.Data.Config? = null
    /**
     * Back check-in quota minus back check-ins already used, taken from the first stats item. At
     * zero or below, the check-in adapter is disabled and the star spend dialog hides its buttons.
     */
    private var remainingQuota = 0
    /**
     * Item and amount kept across the ad playback so onResume can submit the ads claim afterwards.
     * The item is never cleared, so each later resume that finds an ad ready claims it again.
     */
    private var achievementItemForAdsClaim: CheckInActivityDetail.Data.AchievementItem? = null
    private var adsAmount = 0
    private var starBalance = 0
    private var backgroundUrl = ""
    
    // Services
    private val service: CheckInApi by lazy {
        UserApiClient.getInstance().createService(CheckInApi::class.java, context.getAccountKey())
    }
    
    // Lists
    private val checkInItems = arrayListOf<CheckInActivityDetail.Data.CheckInItem>()
    /**
     * Built lazily, so the adapter captures whatever config is set on first access. onDetailLoaded
     * touches it only after updateCheckInItems has stored the first config; a later config
     * replaces the field but not the reference held by the adapter.
     */
    private val checkInAdapter by lazy {
        CheckInAdapter(
            checkInItems,
            config,
            { item -> submitCheckIn(item) },
            { item -> handlePreviousCheckIn(item) }
        )
    }
    private val achievementItems = arrayListOf<CheckInActivityDetail.Data.AchievementItem>()
    private val achievementAdapter by lazy {
        AchievementAdapter(
            achievementItems,
            { item -> handleAchievementItem(item) }
        )
    }
    
    // Constants
    private val claimNormal = 1
    private val claimAds = 2
    /**
     * Reward types from achievementItem.rewardType. Each one picks its own claim path and result
     * dialog in handleAchievementReward and onAchievementSubmitted.
     */
    private val rewardTypeStar = 1
    private val rewardTypeCode = 2
    private val rewardTypeDiscount = 3
    private val rewardTypeBonusA = 4
    private val rewardTypeBonusB = 5
    
    private val itemCollectionViewModel: ItemCollectionViewModel by viewModel()
    
    // Bundle arguments
    private val contentId: String? by lazy { arguments?.getString("contentId") }
    private val contentName: String? by lazy { arguments?.getString("contentName") }
    
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = CheckInFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BalanceManager.getInstance().unregister(this)
        viewBinding = null
    }
    
    override fun onResume() {
        // Any exception from the resume or the ads claim is swallowed, so a failed ad claim shows
        // nothing to the user.
        try {
            super.onResume()
            // The ad flow re-enters here through the callback passed to AdsUnityManager in
            // onAchievementAdsClaimClick. The claim with claimAds runs only when a pending item
            // was stored before the ad was shown and the ad manager reports it is ready.
            if (AdsUnityManager().consumeAdsReady() && achievementItemForAdsClaim != null) {
                claimAchievementReward(
                    achievementItem = achievementItemForAdsClaim!!,
                    rewardType = achievementItemForAdsClaim!!.rewardType,
                    claimType = claimAds,
                    amount = adsAmount
                )
            }
        } catch (e: Exception) {
            // Silently handle exceptions
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Registered on each view creation and unregistered in onDestroyView.
        registerEventBus()
        setupClickListeners()
        loadCheckInDetail()
        observeViewModels()
    }
    
    private fun registerEventBus() {
        BalanceManager.getInstance().register(this)
    }
    
    private fun setupClickListeners() {
        binding.apply {
            btnBack.setOnClickListener { onBackClick() }
            btnComicWeb.setOnClickListener { navigateToWebView(it) }
            btnTip.setOnClickListener { onTipClick(this) }
            btnStarHistory.setOnClickListener { onHistoryClick() }
        }
    }
    
    private fun observeViewModels() {
        FadePopupSnackBar.fadeData.observe(viewLifecycleOwner) { itemCollection ->
            onCurrencyChanged(itemCollection)
        }
        
        itemCollectionViewModel.rewardList.observe(viewLifecycleOwner) { rewards ->
            onRewardsChanged(rewards)
        }
    }
    
    // Navigation handlers
    private fun onBackClick() {
        activity?.onBackPressed()
    }
    
    private fun navigateToWebView(view: View) {
        val action = CheckInFragmentDirections.toCheckInHistory(backgroundUrl)
        view.findNavController().navigate(action)
    }
    
    private fun onTipClick(binding: CheckInFragmentBinding) {
        showTextDialog(binding.tvTip.text.toString())
    }
    
    private fun onHistoryClick() {
        context?.let { ctx ->
            val extras = Bundle().apply {
                putBoolean("SHOW_STAR_EXPIRE", true)
            }
            val intent = Intent(ctx, HistoryCoinActivity::class.java).apply {
                putExtras(extras)
            }
            ctx.startActivity(intent)
        }
    }
    
    // Data loading
    private fun loadCheckInDetail(safeUpdate: Boolean = false) {
        context?.let { ctx ->
            showLoadingDialogSafely()
            disposables.add(
                service.getCheckInDetail(ctx.getUserIdOrZero(), "COMICS_102")
                    .doOnError { logDetailLoadError(it) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { onDetailLoaded(safeUpdate, it!!) },
                        { onDetailLoadFailed(it) }
                    )
            )
        }
    }
    
    private fun logDetailLoadError(error: Throwable) {
        error.logException()
    }
    
    private fun onDetailLoaded(safeUpdate: Boolean, response: CheckInActivityDetail) {
        updateStatsHeader(response.data?.config, response.data?.statsItems)
        updateCheckInItems(response.data?.config, response.data?.checkInItems)
        updateAchievementItems(response.data?.achievementItems)
        
        // Runs after updateStatsHeader has recomputed the quota from this response.
        if (remainingQuota <= 0) {
            checkInAdapter.disable()
        }
        
        if (safeUpdate) {
            checkInAdapter.notifyDataSetChanged()
            achievementAdapter.notifyDataSetChanged()
        } else {
            setupRecyclerViews()
        }
        
        dismissLoadingDialog()
    }
    
    private fun onDetailLoadFailed(error: Throwable) {
        dismissLoadingDialog()
    }
    
    // UI Setup
    private fun updateStatsHeader(config: CheckInActivityDetail.Data.Config?, statsItems: List<CheckInActivityDetail.Data.StatsItem>?) {
        context?.let { ctx ->
            config?.let { cfg ->
                // Background image
                loadBackgroundImage(cfg.backgroundUrl)
                binding.ivBackground.loadImage(cfg.backgroundUrl.buildFullWidthUrl())
                
                // Tip text
                binding.tvTip.text = cfg.tipText ?: ""
                
                // Store background URL
                backgroundUrl = cfg.backgroundUrl
            }
        }
        
        statsItems?.let { items ->
            if (items.isNotEmpty()) {
                // First stat item
                items[0]?.let { stat ->
                    val quotaBack = stat.backCheckinQuota ?: 0
                    val checkinBack = stat.backCheckin ?: 0
                    // Example: a quota of 3 with 1 back check-in used leaves 2. Missing values
                    // count as 0.
                    remainingQuota = quotaBack.minus(checkinBack)
                    
                    binding.tvStatName1.text = stat.name ?: ""
                    binding.tvStatCheckIn1.text = stat.checkin.toString()
                    binding.tvStatEndDate1.text = stat.endDate ?: ""
                }
                
                // Second stat item
                items[1]?.let { stat ->
                    binding.tvStatName2.text = stat.name ?: ""
                    binding.tvStatCheckIn2.text = stat.checkin.toString()
                    binding.tvStatEndDate2.text = stat.endDate ?: ""
                }
                
                // Third stat item
                items[2]?.let { stat ->
                    binding.tvStatName3.text = stat.name ?: ""
                    binding.tvStatCheckIn3.text = stat.checkin.toString()
                    binding.tvStatEndDate3.text = stat.endDate ?: ""
                }
            }
        }
    }
    
    private fun loadBackgroundImage(imageUrl: String) {
        context?.let { ctx ->
            if (ctx.isTablet()) {
                // On tablets the sharp background is narrowed to 500dp, and a box-blurred copy
                // with radius 10 fills the blur view behind it. Passing the old controller lets
                // Fresco reuse it instead of rebuilding.
                binding.ivBackground.layoutParams.width = toPixelsFromDp(500, ctx)
                
                val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl.buildFullWidthUrl()))
                    .setPostprocessor(IterativeBoxBlurPostProcessor(10))
                    .build()
                
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(binding.ivBackgroundBlur.controller)
                    .build()
                
                binding.ivBackgroundBlur.controller = controller
            }
        }
    }
    
    private fun updateCheckInItems(config: CheckInActivityDetail.Data.Config?, checkInItems: List<CheckInActivityDetail.Data.CheckInItem>?) {
        // Config and items are replaced only when both are present. If either is null, the
        // previous lists are kept as they were.
        config?.let { cfg ->
            checkInItems?.let { items ->
                this.config = null
                this.config = cfg
                // The adapters hold these same list instances, so they are cleared and refilled in
                // place rather than reassigned.
                this.checkInItems.clear()
                this.checkInItems.addAll(items)
            }
        }
    }
    
    private fun updateAchievementItems(achievementItems: List<CheckInActivityDetail.Data.AchievementItem>?) {
        achievementItems?.let { items ->
            this.achievementItems.clear()
            this.achievementItems.addAll(items)
        }
    }
    
    private fun setupRecyclerViews() {
        // Check-in RecyclerView
        binding.rvCheckIn.apply {
            // Seven columns, one per day of the check-in week, with 8 spacing passed to the
            // decoration.
            layoutManager = GridLayoutManager(context, 7)
            adapter = checkInAdapter
            addItemDecoration(GridSpacingDecoration(context, 7, 8))
        }
        
        // Achievement RecyclerView
        binding.rvAchievement.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = achievementAdapter
        }
    }
    
    // Dialog methods
    private fun showTextDialog(text: String) {
        context?.let { ctx ->
            val dialogBinding = CheckInInfoDialogBinding.inflate(LayoutInflater.from(ctx))
            val dialog = AlertDialog.Builder(ctx)
                .setView(dialogBinding.root)
                .create()
                
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogBinding.tipText.text = text
            dialogBinding.closeText.setOnClickListener { dialog.dismiss() }
            
            dialog.show()
        }
    }
    
    private fun showStarSpendDialog(checkInItem: CheckInActivityDetail.Data.CheckInItem) {
        context?.let { ctx ->
            val dialogBinding = PreviousCheckInDialogBinding.inflate(LayoutInflater.from(ctx))
            val dialog = AlertDialog.Builder(ctx)
                .setView(dialogBinding.root)
                .create()
                
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            
            dialogBinding.spendStarText.text = checkInItem.starSpend.toString() + " " + ctx.getString(R.string.star)
            dialogBinding.previousCheckInQuotaText.text = remainingQuota.toString()
            dialogBinding.submitText.text = ctx.getString(R.string.spend_star, checkInItem.starSpend)
            
            // With no quota left, the buttons are hidden and no listeners are attached, so the
            // dialog can only be left by dismissing it.
            if (remainingQuota == 0) {
                dialogBinding.buttonLayout.visibility = View.INVISIBLE
            } else {
                dialogBinding.laterText.setOnClickListener { dialog.dismiss() }
                dialogBinding.submitText.setOnClickListener { onStarSpendConfirm(checkInItem, dialog, ctx) }
            }
            
            dialog.show()
        }
    }
    
    private fun onStarSpendConfirm(checkInItem: CheckInActivityDetail.Data.CheckInItem, dialog: AlertDialog, ctx: Context) {
        // Compares against the balance last pushed through onBalanceChanged, which is 0 until the
        // first callback arrives.
        if (starBalance >= checkInItem.starSpend) {
            submitCheckIn(checkInItem, false)
            dialog.dismiss()
        } else {
            // The activity is captured before the dialog closes so the not-enough-money callback
            // can finish it later.
            val activity = requireActivity()
            dialog.dismiss()
            NotEnoughMoneyDialog.show(
                ctx,
                NotEnoughMoneyDialog.CurrencyType.STAR
            ) { activity.finish() }
        }
    }
    
    private fun showAchievementDialog(achievementItem: CheckInActivityDetail.Data.AchievementItem) {
        context?.let { ctx ->
            val dialogBinding = SelectRewardDialogBinding.inflate(LayoutInflater.from(ctx))
            val dialog = AlertDialog.Builder(ctx)
                .setView(dialogBinding.root)
                .create()
                
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            
            dialogBinding.tvStar.text = achievementItem.amount.toString()
            dialogBinding.tvStarMore.text = achievementItem.adsAmount.toString()
            
            dialogBinding.llGetNow.setOnClickListener { onAchievementClaimClick(achievementItem, dialog, it) }
            dialogBinding.llGetMore.setOnClickListener { onAchievementAdsClaimClick(achievementItem, dialog, it) }
            dialogBinding.tvClose.setOnClickListener { onAchievementCloseClick(dialog) }
            
            dialog.show()
        }
    }
    
    // Event handlers
    private fun onCurrencyChanged(itemCollection: ItemCollection?) {
        itemCollection?.let {
            FadePopupSnackBar.show(binding.clCheckInContainer)
            itemCollectionViewModel.fetchRedeemableRewards(context.getUserIdOrZero())
        }
    }
    
    private fun onRewardsChanged(rewards: ArrayList<ItemCollectionModel.Data.Reward>?) {
        if (rewards != null && rewards.isNotEmpty()) {
            context?.let { ctx ->
                CollectionPopupHelper.showCollectionPopup(ctx, rewards[0])
            }
        }
    }
    
    private fun onAchievementClaimClick(achievementItem: CheckInActivityDetail.Data.AchievementItem, dialog: AlertDialog, view: View) {
        // Disabled at once so a double tap does not send two claims before the dialog dismisses.
        view.isEnabled = false
        
        val rewardType = achievementItem.rewardType
        val amount = achievementItem.amount ?: 0
        claimAchievementReward(achievementItem, rewardType, claimNormal, amount)
        dialog.dismiss()
    }
    
    private fun onAchievementAdsClaimClick(achievementItem: CheckInActivityDetail.Data.AchievementItem, dialog: AlertDialog, view: View) {
        val activity = requireActivity()
        view.isEnabled = false
        
        achievementItemForAdsClaim = achievementItem
        adsAmount = achievementItem.adsAmount ?: 0
        // The ad manager's callback calls onResume, which submits the pending ads claim stored
        // just above.
        AdsUnityManager { onResume() }.loadAndShowAd(activity, "BonusVideo")
        dialog.dismiss()
    }
    
    private fun onAchievementCloseClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
    
    private fun handleAchievementItem(achievementItem: CheckInActivityDetail.Data.AchievementItem) {
        handleAchievementReward(achievementItem)
    }
    
    // API methods
    private fun submitCheckIn(checkInItem: CheckInActivityDetail.Data.CheckInItem, currentItem: Boolean = true) {
        context?.let { ctx ->
            showLoadingDialogSafely()
            disposables.add(
                service.checkIn(
                    ctx.getUserIdOrZero(),
                    "COMICS_102",
                    SubmitCheckInModel(checkInItem.checkInDate)
                )
                    .doOnError { logCheckInError(it) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { onCheckInSubmitted(ctx, checkInItem, currentItem, it!!) },
                        { onCheckInSubmitFailed(ctx, it) }
                    )
            )
        }
    }
    
    private fun logCheckInError(error: Throwable) {
        error.logException()
    }
    
    private fun onCheckInSubmitted(ctx: Context, checkInItem: CheckInActivityDetail.Data.CheckInItem, currentItem: Boolean, response: BaseResponseModel) {
        dismissLoadingDialog()
        // The star balance is read again; the registered listener shows it.
        BalanceManager.getInstance().refreshStars()
        // The detail is reloaded with safeUpdate true, refreshing quota and item states without
        // rebuilding the recycler views.
        loadCheckInDetail(true)
        
        // Show success dialog
        val message = ctx.getString(R.string.receive_qty_star, checkInItem.starReceived.toString())
        StarReceivedDialog.show(
            ctx,
            ctx.getString(R.string.check_in_success),
            message,
            currentItem
        )
        
        // Track analytics
        if (currentItem) {
            trackEvent("check_in_by_status", "current - android")
            trackEvent("check_in_by_day", checkInItem.name + " - current - android")
            trackActivityPlay()
            trackGetRewards(contentId, contentName, "star", checkInItem.starReceived)
        } else {
            trackEvent("check_in_by_status", "past - android")
            trackEvent("check_in_by_day", checkInItem.name + " - past - android")
            trackActivityPlay(checkInItem.starSpend)
        }
        
        // The returned item collection is handed to the fade observer, which shows the snackbar
        // and fetches redeemable rewards in onCurrencyChanged.
        response.data.itemCollection?.let { items ->
            FadePopupSnackBar.setFadeData(items)
        }
        
        trackEvent("check_in", "android")
    }
    
    private fun onCheckInSubmitFailed(ctx: Context, error: Throwable) {
        dismissLoadingDialog()
        showFailureDialog(ctx.getString(R.string.sorry)) { }
    }
    
    private fun handlePreviousCheckIn(checkInItem: CheckInActivityDetail.Data.CheckInItem) {
        showStarSpendDialog(checkInItem)
    }
    
    private fun claimAchievementReward(
        achievementItem: CheckInActivityDetail.Data.AchievementItem,
        rewardType: Int,
        claimType: Int,
        amount: Int
    ) {
        context?.let { ctx ->
            showLoadingDialogSafely()
            disposables.add(
                service.claimAchievement(
                    ctx.getUserIdOrZero(),
                    "COMICS_102",
                    SubmitAchievementModel(achievementItem.id, claimType)
                )
                    .doOnError { logClaimError(it) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { onAchievementSubmitted(rewardType, achievementItem, ctx, amount, claimType, it) },
                        { onAchievementSubmitFailed(ctx, it) }
                    )
            )
        }
    }
    
    private fun logClaimError(error: Throwable) {
        error.logException()
    }
    
    private fun onAchievementSubmitted(
        rewardType: Int,
        achievementItem: CheckInActivityDetail.Data.AchievementItem,
        ctx: Context,
        amount: Int,
        claimType: Int,
        response: AchievementResponse?
    ) {
        dismissLoadingDialog()
        // The list is refreshed whatever the reward type or success, so claimed status shows up
        // even when the server reports failure.
        loadCheckInDetail(true)
        
        if (rewardType == rewardTypeStar) {
            response?.data?.let { reward ->
                if (reward.isSuccess) {
                    BalanceManager.getInstance().refreshStars()
                    val message = ctx.getString(R.string.receive_qty_star, amount.toString())
                    StarReceivedDialog.show(
                        ctx,
                        ctx.getString(R.string.check_in_success),
                        message
                    )
                    
                    trackGetRewards(contentId, contentName, "star", amount)
                    
                    // Matches claimNormal and claimAds. Any other value skips the option event.
                    when (claimType) {
                        1 -> trackEvent("check_in_achievement_option", achievementItem.name + " - normal - android")
                        2 -> trackEvent("check_in_achievement_option", achievementItem.name + " - adsbonus - android")
                    }
                } else {
                    showFailureDialog(reward.message ?: "") { }
                }
            }
        } else if (rewardType == rewardTypeCode) {
            response?.data?.let { reward ->
                if (reward.isSuccess) {
                    reward.reward?.let { code ->
                        val message = code.display1 + "\n" + code.display2
                        val clipboardText = code.code ?: ""
                        CodeRewardDialog.show(ctx, message, clipboardText, achievementItem.imageUrl)
                        trackGetRewards(contentId, contentName, "code", 1)
                    }
                } else {
                    showFailureDialog(reward.message ?: "") { }
                }
            }
        } else if (rewardType == rewardTypeDiscount) {
            response?.data?.let { reward ->
                if (reward.isSuccess) {
                    val code = reward.reward?.display1
                    val message = reward.reward?.display2
                    CouponDialog.show(
                        ctx,
                        code,
                        message,
                        reward.reward?.detail,
                        reward.imageUrl,
                        reward.description
                    )
                    trackGetRewards(contentId, contentName, "discount", 1)
                } else {
                    showFailureDialog(reward.message ?: "") { }
                }
            }
        } else if (rewardType == rewardTypeBonusA || rewardType == rewardTypeBonusB) {
            response?.data?.let { reward ->
                if (reward.isSuccess) {
                    ImageDialogHelper.showImageDialog(
                        ctx,
                        reward.type,
                        reward.name,
                        reward.imageUrl,
                        reward.description
                    )
                    trackGetRewards(contentId, contentName, reward.type, 1)
                } else {
                    showFailureDialog(reward.message ?: "") { }
                }
            }
        }
        
        // Logged after every submit response, successful or not.
        trackEvent("check_in_achievement", achievementItem.name + " - android")
    }
    
    private fun onAchievementSubmitFailed(ctx: Context, error: Throwable) {
        dismissLoadingDialog()
        showFailureDialog(ctx.getString(R.string.sorry)) { }
    }
    
    private fun handleAchievementReward(achievementItem: CheckInActivityDetail.Data.AchievementItem) {
        val rewardType = achievementItem.rewardType
        
        when {
            rewardType == rewardTypeStar -> {
                onAchievementDialog(achievementItem)
            }
            rewardType == rewardTypeCode -> {
                // Status 0 claims the code now. Status 1 reshows the stored code without a
                // request. Any other status does nothing.
                when (achievementItem.status) {
                    // The amount is 0 because code rewards show a code, not a quantity.
                    0 -> claimAchievementReward(achievementItem, achievementItem.rewardType, claimNormal, 0)
                    1 -> achievementItem.codeReward?.let { code ->
                        val message = code.display1 + "\n" + code.display2
                        val clipboardText = code.code ?: ""
                        context?.let { ctx ->
                            CodeRewardDialog.show(ctx, message, clipboardText, achievementItem.imageUrl)
                        }
                    }
                }
            }
            // These types are claimed directly, with no choice between normal and ad claim.
            rewardType == rewardTypeDiscount ||
                    rewardType == rewardTypeBonusA ||
                    rewardType == rewardTypeBonusB -> {
                claimAchievementReward(achievementItem, achievementItem.rewardType, claimNormal, 0)
            }
        }
    }
    
    private fun onAchievementDialog(achievementItem: CheckInActivityDetail.Data.AchievementItem) {
        showAchievementDialog(achievementItem)
    }
    
    // Utility methods
    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy()
            .trackEvent("check_in_seven_days", action, label)
    }
    
    /**
     * A starSpend of 0, the default for current-day check-ins, skips the stars-spent event.
     */
    private fun trackActivityPlay(starSpend: Int = 0) {
        val params = JSONObject().apply {
            put("activity_id", contentId)
            put("name", contentName)
        }
        SingularTracking.logEvent("sng_play_activity", params)
        
        if (starSpend > 0) {
            trackStarsSpent("activity", contentId, contentName, starSpend)
        }
    }
    
    // BalanceManager.OnBalanceChangedListener implementation
    override fun onBalanceChanged(currentBalance: String?) {
        // Balance events can arrive while the fragment is detached; they are ignored then. A
        // missing or non-numeric balance counts as 0.
        if (isAdded) {
            starBalance = currentBalance?.toIntOrNull() ?: 0
            // The view is looked up by id rather than through the binding.
            view?.findViewById<TextView>(R.id.txt_currency)?.text = formatWithThousands(starBalance).toString()
        }
    }
}
