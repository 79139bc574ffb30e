package com.melnevex.ookbeecomics.android.utils.PopUpDialog.PromotionDialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import app.api2.UserApiClient
import com.melnevex.ookbeecomics.android.MVVM.View.Challenge.ChallengeActivity
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.models.home.PopUpPromotionConfig
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.PromotionDialogBinding
import app.misc.AppPreferences
import models.PromotionResponse
import promotion.ChallengeApi
import app.util.formatWithThousands
import app.util.getAccountKey
import app.util.getUserIdOrZero
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * A dialog for showing promotion details to users.
 *
 * The dialog is shown from [showForAction] or [shouldShowForValue] when the pop-up config
 * and the loaded promotion detail allow it.
 */
class PromotionDialog(
    private val context: Context,
    private val onClose: () -> Unit = {}
) {
    private val service by lazy {
        UserApiClient.instance.createService(
            ChallengeApi::class.java,
            getAccountKey(context)
        )
    }
    private val promotionConfig: PopUpPromotionConfig? by lazy {
        AppPreferences.instance.getPromotionConfig(context)
    }

    // Guests never see the pop-up. For a known type that fails a check, onClose still runs, so
    // callers always hear back; other types do nothing.
    fun showForAction(type: String) {
        if (isGuest()) {
            return
        }
        promotionConfig?.let { config ->
            if (type == "PURCHASE_BY_STAR") {
                val count = AppPreferences.instance.getPurchaseByStarCount(context)
                // Shows on every Nth purchase: with purchaseByStar 5, counts 5, 10, 15 qualify. A
                // zero setting would throw on the modulo.
                if (count % config.purchaseByStar == 0 && isEligibleToShow() && !isShownToday()) {
                    showPromotionDialog()
                    trackEvent("show_case", "android - purchase_by_star")
                } else {
                    onClose()
                }
            } else if (type == "RECEIVE_STAR") {
                val count = AppPreferences.instance.getReceiveStarCount(context)
                if (count % config.receiveStar == 0 && isEligibleToShow() && !isShownToday()) {
                    showPromotionDialog()
                    trackEvent("show_case", "android - receive_star")
                } else {
                    onClose()
                }
            }
        }
    }

    // Returns true only when the dialog was actually requested, letting the caller skip its own
    // follow-up.
    fun shouldShowForValue(type: String, value: Int): Boolean {
        if (isGuest()) {
            return false
        }
        promotionConfig?.let { config ->
            if (type == "READ_CHAPTER") {
                // Fires once value reaches the threshold: with readChapter 3, values 3 and up
                // qualify, at most once a day.
                if (value >= config.readChapter && isEligibleToShow() && !isShownToday()) {
                    showPromotionDialog()
                    trackEvent("show_case", "android - read_chapter")
                    return true
                }
            } else if (type == "TOP_UP_TARGET") {
                if (value >= config.topUpTarget && isEligibleToShow() && !isShownToday()) {
                    showPromotionDialog()
                    trackEvent("show_case", "android - top_up")
                    return true
                }
            }
        }
        return false
    }

    // Fetches the promotion detail in the background and stores it in the shared companion, so any
    // later instance can show it.
    fun loadPromotionDetail() {
        val disposable = CompositeDisposable()
        disposable.add(service.fetchChallenges(getUserIdOrZero(context), "COMICS_102")
            .doOnError(::logError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onDetailLoaded(disposable, it) },
                { onDetailError(disposable, it) }
            ))
    }

    private fun showPromotionDialog() {
        // Nothing is shown until loadPromotionDetail has succeeded at least once.
        if (hasDetail()) {
            val binding = PromotionDialogBinding.inflate(LayoutInflater.from(context))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.rootView)
                .create()
                .apply {
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
            promotionDetail?.let {
                binding.titleText.text = it.title
                binding.starAmountText.text = it.starAmount.formatWithThousands()
                binding.descriptionText.text = it.description
                binding.coinBalanceText.text = it.coinBalance.formatWithThousands()
                binding.starBalanceText.text = it.starBalance.formatWithThousands()
                binding.seeMoreText.text = it.seeMoreText
                binding.challengeText.setOnClickListener(::onChallengeClick)
                binding.topUpText.setOnClickListener(::onCoinShopClick)
                binding.closeIcon.setOnClickListener { v -> onCloseClick(dialog, v) }
                dialog.setOnDismissListener(::onDismiss)
            }
            // promoShown is shared by all instances and stops a second copy from stacking while
            // one is open.
            if (!promoShown) {
                try {
                    // Errors from show(), such as a context that can no longer host a window, are
                    // swallowed so the caller keeps running.
                    dialog.show()
                } catch (e: Exception) {
                }
            }
            // Set even if show() threw, which keeps later attempts blocked until a dismiss resets
            // it.
            promoShown = true
        }
    }

    private fun onDetailLoaded(disposable: CompositeDisposable, response: PromotionResponse?) {
        // A response without detail leaves any earlier detail in place.
        response?.promotionDetail?.let { promotionDetail = it }
        disposable.dispose()
    }

    private fun onDetailError(disposable: CompositeDisposable, error: Throwable) {
        disposable.dispose()
    }

    private fun isGuest(): Boolean {
        // The helper returns the text "0" when no user is signed in, so that value marks a guest.
        return getUserIdOrZero(context) == "0"
    }

    private fun isShownToday(): Boolean {
        return DateUtils.isToday(AppPreferences.instance.getPromotionTimeStamp(context))
    }

    // Shows only while currentValue is below coinBalance; without loaded detail it is never
    // eligible.
    private fun isEligibleToShow(): Boolean {
        return if (hasDetail()) {
            promotionDetail!!.let {
                it.currentValue < it.coinBalance
            }
        } else {
            false
        }
    }

    private fun logError(error: Throwable) {
        error.logException()
    }

    private fun onChallengeClick(view: View) {
        val intent = Intent(context, ChallengeActivity::class.java)
        context.startActivity(intent)
        trackEvent("click", "android - challenge")
    }

    private fun onCoinShopClick(view: View) {
        val intent = Intent(context, CoinShopActivity::class.java)
        context.startActivity(intent)
        trackEvent("click", "android - coin_shop")
    }

    private fun onCloseClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        onClose()
    }

    // Any dismiss, from the close icon or otherwise, reopens the shared flag and stamps today so
    // isShownToday blocks further showings.
    private fun onDismiss(dialog: DialogInterface) {
        promoShown = false
        trackEvent("close", "android")
        AppPreferences.instance.setPromotionTimeStamp(context, Date().time)
    }

    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent("top_up_pop_up", action, label)
    }

    companion object {
        /**
         * Kept in the companion so a detail loaded once is shared by every PromotionDialog for the
         * life of the process.
         */
        private var promotionDetail: PromotionResponse.PromotionDetail? = null
        var promoShown = false

        fun hasDetail(): Boolean {
            return promotionDetail != null
        }
    }
}
