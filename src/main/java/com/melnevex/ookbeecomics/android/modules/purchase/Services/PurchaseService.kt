package com.melnevex.ookbeecomics.android.modules.purchase.Services

import io.reactivex.schedulers.Schedulers
import app.model.ItemCollection

import android.content.Context

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.models.purchase.DiscountCouponModel
import com.melnevex.ookbeecomics.android.modules.purchase.fragment.PurchaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

import app.dialog.ChallengeDialog
import app.dialog.FadePopupSnackBar
import app.purchase.PurchaseViewModel
import app.util.getAccountKey
import app.util.getUserIdOrZero

import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.disposables.CompositeDisposable

import app.misc.AppPreferences

import app.api.PurchaseApi

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Runs one unlock, purchase or rent request for a single chapter or a whole comic, chosen by
 * unlockType, and reports the outcome through onResponse. Each request has its own
 * CompositeDisposable, which is disposed once the single result arrives. A discountCouponId of 0
 * means no coupon is applied.
 */
class PurchaseService(
    private val context: Context,
    private val comicId: Int,
    private val purchaseViewModel: PurchaseViewModel,
    private val unlockType: String,
    private val chapter: ChapterModel,
    private val onResponse: (isSuccess: Boolean, message: String) -> Unit,
    private val discountCouponId: Int = 0,
    private val discountCouponType: Int = 0,
    private val price: Double = 0.0,
    private val ticketId: String? = "",
    private val sessionId: String? = ""
) {

    /**
     * These strings are sent to the API as the currency. They are also compared against the
     * currency in unlockOneChapter to pick the branch.
     */
    private val coinType: String = "coin"
    private val starType: String = "star"

    /**
     * The service is built on first use, so the account key is read when the first request is
     * made, not when this object is constructed.
     */
    private val apiServiceLazy: Lazy<PurchaseApi> = lazy {
        OBUserAPI.getInstance().createServiceWithToken(
            PurchaseApi::class.java,
            getAccountKey(context)
        )
    }

    private val apiService: PurchaseApi
        get() = apiServiceLazy.value

    /**
     * The error handlers only log. The user-facing failure message comes from each subscriber's
     * onError, which always reports false with the purchase_fail string.
     */
    private fun handleUnlockOneChapterError(throwable: Throwable) {
        logException(throwable)
    }

    private fun handleUnlockAllChapterError(throwable: Throwable) {
        logException(throwable)
    }

    private fun handlePurchaseAllChapterError(throwable: Throwable) {
        logException(throwable)
    }

    private fun handlePurchaseChapterError(throwable: Throwable) {
        logException(throwable)
    }

    private fun handleUnlockAllCoinError(throwable: Throwable) {
        logException(throwable)
    }

    private fun handlePurchaseAllCoinError(throwable: Throwable) {
        logException(throwable)
    }

    private fun handleRentByStarError(throwable: Throwable) {
        logException(throwable)
    }

    private fun handleRentByCoinError(throwable: Throwable) {
        logException(throwable)
    }

    fun purchaseAllChapterWithDiscount() {
        val compositeDisposable = CompositeDisposable()
        // All-comic requests are keyed by chapter.comicId. Analytics and startPurchase use the
        // constructor's comicId instead.
        val observable = apiService.purchaseAllChapterWithDiscountCoupon(
            getUserIdOrZero(context),
            chapter.comicId,
            DiscountCouponModel(discountCouponType, discountCouponId)
        )
            .doOnError(::handlePurchaseAllChapterError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // onResponse is always invoked first, so the UI gets the result before the analytics and
        // view-model updates. The later steps run whatever response.data.isSuccess reports. A null
        // server message falls back to the have_enjoy string.
        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )
                    sendComicAnalytics(comicId, chapter.comicTitle)
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    markPurchased()
                    sendUnlockAnalytics("purchase_by_coin", "android - ${chapter.comicTitle}", comicId)
                    purchaseViewModel.startPurchase(
                        comicId,
                        purchaseViewModel.permType,
                        purchaseViewModel.coinType,
                        true,
                        false,
                        response.data.chapterAmount
                    )
                    purchaseViewModel.setPriceInfo(price, discountCouponId, ticketId, sessionId)
                }
            )
        )
    }

    fun purchaseAllCoinWithDiscount() {
        val compositeDisposable = CompositeDisposable()
        val observable = apiService.purchaseAllCoinWithDiscountCoupon(
            getUserIdOrZero(context),
            chapter.comicId,
            DiscountCouponModel(discountCouponType, discountCouponId)
        )
            .doOnError(::handlePurchaseAllCoinError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )
                    sendComicAnalytics(comicId, chapter.comicTitle)
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    markPurchased()
                    sendUnlockAnalytics("purchase_by_coin", "android - ${chapter.comicTitle}", comicId)
                    purchaseViewModel.startPurchase(
                        comicId,
                        purchaseViewModel.permType,
                        purchaseViewModel.coinType,
                        false,
                        true,
                        response.data.chapterAmount
                    )
                    purchaseViewModel.setPriceInfo(price, discountCouponId, ticketId, sessionId)
                }
            )
        )
    }

    /**
     * Single chapter purchase with a coupon. The currency is passed through to the API, but unlock
     * only ever calls this method with coinType.
     */
    fun purchaseChapterWithDiscount(currency: String) {
        val compositeDisposable = CompositeDisposable()
        val observable = apiService.purchaseWithDiscountCoupon(
            getUserIdOrZero(context),
            chapter.id,
            currency,
            DiscountCouponModel(discountCouponType, discountCouponId)
        )
            .doOnError(::handlePurchaseChapterError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )
                    sendComicAnalytics(comicId, chapter.comicTitle)
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    markPurchased()
                    sendUnlockAnalytics("purchase_by_coin", "android - ${chapter.comicTitle}", comicId)
                    purchaseViewModel.startPurchase(
                        comicId,
                        purchaseViewModel.permType,
                        purchaseViewModel.coinType,
                        false,
                        false,
                        response.data.chapterAmount
                    )
                    purchaseViewModel.setPriceInfo(price, discountCouponId, ticketId, sessionId)
                }
            )
        )
    }

    fun rentByCoin() {
        val compositeDisposable = CompositeDisposable()
        // Rent requests use chapter.id. Unlike the purchase paths, they send no comic purchase
        // analytics and do not call markPurchased.
        val observable = apiService.rentByCoin(getUserIdOrZero(context), chapter.id)
            .doOnError(::handleRentByCoinError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    sendUnlockAnalytics("rent_by_coin", "android - ${chapter.comicTitle}", comicId)
                    purchaseViewModel.startPurchase(
                        comicId,
                        purchaseViewModel.rentType,
                        purchaseViewModel.coinType,
                        false,
                        false,
                        response.data.chapterAmount
                    )
                }
            )
        )
    }

    fun rentByStar() {
        val compositeDisposable = CompositeDisposable()
        val observable = apiService.rentByStar(getUserIdOrZero(context), chapter.id)
            .doOnError(::handleRentByStarError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    sendUnlockAnalytics("rent_by_star", "android - ${chapter.comicTitle}", comicId)
                    purchaseViewModel.startPurchase(
                        comicId,
                        purchaseViewModel.rentType,
                        purchaseViewModel.starType,
                        false,
                        false,
                        response.data.chapterAmount
                    )
                }
            )
        )
    }

    private fun saveUnlockType(isSave: Boolean) {
        // UNLOCK_ALL is never stored as the default unlock, even when isSave is true. Only
        // per-chapter and rent choices persist.
        if (unlockType != PurchaseFragment.UnlockType.UNLOCK_ALL.name && isSave) {
            AppPreferences.setDefaultUnlock(context, unlockType)
        }
    }

    /**
     * Sets the challenge dialog's show state after a permanent coin purchase. Rent and star paths
     * leave it untouched.
     */
    private fun markPurchased() {
        ChallengeDialog.setShowState(true)
    }

    /**
     * A null itemCollection in the response is skipped, so no fade popup data is set.
     */
    private fun updateItemCollection(itemCollection: ItemCollection?) {
        itemCollection?.let {
            FadePopupSnackBar.setFadeData(it)
        }
    }

    /**
     * The comic id is sent as a string. For example, 42 is sent as "42".
     */
    private fun sendComicAnalytics(comicId: Int, comicTitle: String?) {
        AnalyticsUtil.instanceLazy.trackCoinSpend(comicId.toString(), comicTitle.orEmpty())
    }

    /**
     * Every unlock path reports under the "unlock_comic_channel" category. The label is "android -
     * " followed by the comic title, and a null title yields "android - null".
     */
    private fun sendUnlockAnalytics(eventAction: String, eventLabel: String, comicId: Int) {
        AnalyticsUtil.instanceLazy.trackEvent("unlock_comic_channel", eventAction, eventLabel, comicId.toLong())
    }

    /**
     * Unlock all chapters without a coupon. This path sends both analytics events before
     * disposing, while the other paths dispose between them.
     */
    fun unlockAllChapter() {
        val compositeDisposable = CompositeDisposable()
        val observable = apiService.purchaseAllChapter(
            getUserIdOrZero(context),
            chapter.comicId
        )
            .doOnError(::handleUnlockAllChapterError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )
                    sendComicAnalytics(comicId, chapter.comicTitle)
                    sendUnlockAnalytics("purchase_by_coin", "android - ${chapter.comicTitle}", comicId)
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    markPurchased()
                    purchaseViewModel.startPurchase(
                        comicId,
                        purchaseViewModel.permType,
                        purchaseViewModel.coinType,
                        true,
                        false,
                        response.data.chapterAmount
                    )
                }
            )
        )
    }

    /**
     * Coin-only bulk unlock without a coupon. It mirrors purchaseAllCoinWithDiscount, except that
     * it does not call setPriceInfo.
     */
    fun unlockAllCoinOnly() {
        val compositeDisposable = CompositeDisposable()
        val observable = apiService.purchaseCoinOnly(
            getUserIdOrZero(context),
            chapter.comicId
        )
            .doOnError(::handleUnlockAllCoinError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )
                    sendComicAnalytics(comicId, chapter.comicTitle)
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    markPurchased()
                    sendUnlockAnalytics("purchase_by_coin", "android - ${chapter.comicTitle}", comicId)
                    purchaseViewModel.startPurchase(
                        comicId,
                        purchaseViewModel.permType,
                        purchaseViewModel.coinType,
                        false,
                        true,
                        response.data.chapterAmount
                    )
                }
            )
        )
    }

    /**
     * One chapter, paid in the given currency. Any value other than coinType is handled as stars
     * after the request succeeds.
     */
    private fun unlockOneChapter(currency: String) {
        val compositeDisposable = CompositeDisposable()

        val observable = apiService.purchaseByEachChapter(
            getUserIdOrZero(context),
            chapter.id,
            currency
        )
            .doOnError(::handleUnlockOneChapterError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribeBy(
                onError = {
                    val message = context.getString(R.string.purchase_fail)
                    onResponse.invoke(false, message)
                    compositeDisposable.dispose()
                },
                onSuccess = { response ->
                    onResponse.invoke(
                        response.data.isSuccess,
                        response.data.message ?: context.getString(R.string.have_enjoy)
                    )

                    if (currency == starType) {
                        // Runs before the coin and star branch below, and only for the star
                        // currency. The count rises whenever the request completes, whatever
                        // isSuccess reports.
                        AppPreferences.incrementPurchaseByStarCount(context)
                    }

                    sendComicAnalytics(comicId, chapter.comicTitle)
                    compositeDisposable.dispose()
                    updateItemCollection(response.data.itemCollection)
                    if (currency == coinType) {
                        markPurchased()
                        sendUnlockAnalytics("purchase_by_coin", "android - ${chapter.comicTitle}", comicId)
                        purchaseViewModel.startPurchase(
                            comicId,
                            purchaseViewModel.permType,
                            purchaseViewModel.coinType,
                            false,
                            false,
                            response.data.chapterAmount
                        )
                    } else {
                        sendUnlockAnalytics("purchase_by_star", "android - ${chapter.comicTitle}", comicId)
                        purchaseViewModel.startPurchase(
                            comicId,
                            purchaseViewModel.permType,
                            purchaseViewModel.starType,
                            false,
                            false,
                            response.data.chapterAmount
                        )
                    }
                }
            )
        )
    }

    /**
     * If neither isPurchaseAll nor isPurchaseAllCoinOnly is set, no request is made and onResponse
     * is not called. isPurchaseAll is checked first, so it wins when both are set.
     */
    private fun unlockAll() {
        if (chapter.isPurchaseAll) {
            when (discountCouponId) {
                0 -> unlockAllChapter()
                else -> purchaseAllChapterWithDiscount()
            }

        } else if (chapter.isPurchaseAllCoinOnly) {
            when (discountCouponId) {
                0 -> unlockAllCoinOnly()
                else -> purchaseAllCoinWithDiscount()
            }
        }
    }

    /**
     * isSave only controls whether unlockType is remembered as the default. It runs before the
     * request, so the choice is saved even if the purchase later fails.
     */
    fun unlock(isSave: Boolean) {
        saveUnlockType(isSave)

        // If unlockType matches none of these names, no request is sent and onResponse is never
        // called, so callers waiting on the callback get nothing.
        when {
            unlockType == PurchaseFragment.UnlockType.UNLOCK_BY_COIN.name -> {
                when (discountCouponId) {
                    0 -> unlockOneChapter(coinType)
                    else -> purchaseChapterWithDiscount(coinType)
                }
            }

            // Star unlocks have no coupon path. discountCouponId is ignored here.
            unlockType == PurchaseFragment.UnlockType.UNLOCK_BY_STAR.name -> {
                unlockOneChapter(starType)
            }

            unlockType == PurchaseFragment.UnlockType.UNLOCK_ALL.name -> {
                unlockAll()
            }

            unlockType == PurchaseFragment.UnlockType.RENT_BY_STAR.name -> {
                rentByStar()
            }

            unlockType == PurchaseFragment.UnlockType.RENT_BY_COIN.name -> {
                rentByCoin()
            }
        }
    }
}
