package com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin

import androidx.lifecycle.viewModelScope
import app.billing.model.OwnedPurchasesResponse
import app.misc.AppPreferences
import app.model.GmsClaimCoinsBody
import app.util.getUserIdOrZero
import app.util.isHuaweiServicesAvailable
import purchase.BillingUseCase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.consumePurchase
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.modules.EldeLin.RechargeLog.RechargeLogKeeper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import balance.BalanceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Re-claims Play Store in-app purchases whose coins were never credited. Unconsumed purchases are
 * consumed and then claimed; failed claims are kept in local storage and retried later.
 */
class ReclaimViewModel constructor(
    private val repo: BillingUseCase
) : BaseViewModel() {

    private val context by lazy { OBComicApplication.appContext }
    /**
     * An order that has already been tried this many times is dropped from local storage instead
     * of retried.
     */
    private val maxRepeatReClaim = 10
    /**
     * Delay in milliseconds before a failed local order may be retried: 300000 ms is 5 minutes.
     */
    private val minWaitingTime = 300000
    private val markerName = "Play Store"
    /**
     * Resolved once, on first use, and then compared against purchase and order owner ids.
     */
    val currentUserId: String by lazy { deviceInfo }

    companion object {
        /**
         * Held in the companion, so one client is shared by every instance of this view model. It
         * is replaced only when it is null or not ready.
         */
        private var billingClient: BillingClient? = null

        private fun isBillingClientReady(): Boolean {
            return billingClient != null
        }
    }

    /**
     * Walks the locally stored orders. Orders over the retry quota are dropped, orders still
     * inside their wait window are skipped, and the rest are claimed when the owner matches.
     */
    private fun handleRemainOrder() {
        // A user id of "0" means nobody is signed in, so there is nobody to credit.
        if (getUserIdOrZero(context) == "0") return
        if (isHuaweiServicesAvailable(context)) return

        val remainOrders = AppPreferences.getRemainOrders(context)
        val orders = remainOrders?.getOrders()
        if (orders.isNullOrEmpty()) {
             return
        }

        for (order in orders) {
            // A count of 10 or more removes the order and logs it. It is never claimed again.
            if (order.repeat >= maxRepeatReClaim) {
                AppPreferences.removeRemainOrder(context, order)
                // add recharge log
                RechargeLogKeeper().logRecharge(
                    order.productId,
                    order.orderId,
                    12,
                    "12. Re-claim process is out of quota, This order has been deleted from list.",
                    order.orderAmount,
                    markerName,
                     order.inAppPurchaseData
                )
                continue
            } else if (Date().time <= order.nextTime) {
                 continue
            }

            // An order with no recorded owner is treated as belonging to the current user.
            if (order.ownerId.isNullOrEmpty() || order.ownerId == currentUserId) {
                // add recharge log
                RechargeLogKeeper().logRecharge(
                    order.productId,
                    order.orderId,
                    9,
                    "9.2 Has remain order from local storage",
                    order.orderAmount,
                    markerName,
                    order.inAppPurchaseData
                )
                claimCoinsFromLocal(currentUserId, order)
            } else {
                // add recharge log
                val reason = "9.4 Has remain order from local storage but this user id is not owner : owner id = ${order.ownerId}, current id = $currentUserId"
                // The amount is logged as "0" because nothing is credited for another user's
                // order.
                RechargeLogKeeper().logRecharge(
                    order.productId,
                    order.orderId,
                    9,
                    reason,
                    "0",
                   markerName,
                    order.inAppPurchaseData

                )
            }
        }
    }

    /**
     * Only purchases made after midnight of 13-12-2021, parsed in the Thai locale, are consumed.
     * If parsing fails, every purchase is treated as active.
     */
    private fun isActive(
        purchaseTime: Long
    ): Boolean {
        return try {
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale("th", "TH"))
            val strDate = sdf.parse("13-12-2021") as Date
            purchaseTime > strDate.time
        } catch (ex: Exception) {
            true
        }
    }

    private fun claimCoinsFromLocal(
        userId: String,
        order: OwnedPurchasesResponse.Order
    ) {
        // Only order ids that contain "GPA" are sent to the claim endpoint.
        if (!order.orderId.contains("GPA")) {
            // add recharge log
            RechargeLogKeeper().logRecharge(
                order.productId,
                order.orderId,
                10,
                "10.3 No claim process, order format is invalid (not contains GPA)",
                order.orderAmount,
                markerName,
                order.inAppPurchaseData
            )
            return
        }
        // add recharge log
        RechargeLogKeeper().logRecharge(
            order.productId,
            order.orderId,
            10,
            "10.2 Start re-claim",
            order.orderAmount,
            markerName,
            order.inAppPurchaseData
        )
        // Each retry result re-stores the order rather than looping. The next handleRemainOrder
        // pass decides whether to try it again.
        val claimSubscribe = repo.claimCoins(
            orderId = order.orderId,
            userId = userId,
            body = GmsClaimCoinsBody(
                inAppDataSignature = order.inAppDataSignature,
                inAppPurchaseData = order.inAppPurchaseData
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    trackEvent("coin-purchase-claimed", "purchase-by-play-store", order.orderId + " - by Play Billing")
                    // add recharge log
                    RechargeLogKeeper().logRecharge(
                        order.productId,
                        order.orderId,
                        11,
                        "11.1 Re-claim coin process succeed",
                        order.orderAmount,
                        markerName,
                        order.inAppPurchaseData
                    )
                    BalanceManager.getInstance().refreshBalance()
                    AppPreferences.removeRemainOrder(context, order)
                },
                onError = { e->
                    trackEvent("coin-purchase-error", "purchase-by-play-store", order.orderId)
                    // add recharge log
                    RechargeLogKeeper().logRecharge(
                        order.productId,
                        order.orderId,
                        11,
                        "11.2 Re-claim coin process failed",
                        order.orderAmount,
                        markerName,
                        order.inAppPurchaseData
                    )

                    e.logException("Claim coins")
                    // handle fail
                    // update order to local storage
                    AppPreferences.removeRemainOrder(context, order)
                    AppPreferences.addRemainOrder(
                        context,
                        OwnedPurchasesResponse.Order(
                            userId,
                            order.productId,
                            order.orderId,
                            order.inAppPurchaseData,
                            order.inAppDataSignature,
                            order.orderAmount,
                            Date().time + minWaitingTime,
                            order.repeat + 1
                        )
                    )
                }
            )
        // Tied to the view model lifetime. A claim still in flight is disposed when the view model
        // is cleared, so its order stays stored as it was.
        addDisposable(claimSubscribe)
    }

    /**
     * Claims a purchase the store returned and that has just been consumed. Unlike the local path,
     * a failure here is not stored for retry.
     */
    private fun claimCoinsFromPlayStore(
        userId: String,
        purchase: Purchase,
    ) {
        if (!purchase.orderId.contains("GPA")) {
            // add recharge log
            RechargeLogKeeper().logRecharge(
                purchase.skus[0],
                purchase.orderId,
                10,
                "10.3 No claim process, order format is invalid (not contains GPA)",
                "0",
                markerName,
                purchase.originalJson
            )
            return
        }
        // add recharge log
        RechargeLogKeeper().logRecharge(
            purchase.skus[0],
            purchase.orderId,
            10,
            "10.2 Start re-claim",
            "0",
            markerName,
            purchase.originalJson
        )

        val claimSubscribe = repo.claimCoins(
            orderId = purchase.orderId,
            userId = userId,
            body = GmsClaimCoinsBody(
                inAppDataSignature = purchase.signature,
                inAppPurchaseData = purchase.originalJson
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    trackEvent("coin-purchase-claimed", "purchase-by-play-store", purchase.orderId + " - by Play Billing")
                    // add recharge log
                    RechargeLogKeeper().logRecharge(
                        purchase.skus[0],
                        purchase.orderId,
                        11,
                        "11.1 Re-claim coin process succeed",
                        "0",
                        markerName,
                        purchase.originalJson
                    )
                    BalanceManager.getInstance().refreshBalance()
                    handleRemainOrder()
                },
                onError = { e->
                    trackEvent("coin-purchase-error", "purchase-by-play-store", purchase.orderId)
                    // add recharge log
                    RechargeLogKeeper().logRecharge(
                        purchase.skus[0],
                        purchase.orderId,
                        11,
                        "11.2 Re-claim coin process failed",
                        "0",
                        markerName,
                        purchase.originalJson
                    )
                    e.logException("Claim coins")
                    // handle fail
                    handleRemainOrder()
                }
            )
        addDisposable(claimSubscribe)
    }


    /**
     * Claiming happens only after the consume call returns OK. A failed consume is logged and the
     * purchase remains in the store for the next query.
     */
    private suspend fun consumePurchase(purchase: Purchase) {
        if (!isBillingClientReady() || !billingClient!!.isReady) return
        // add recharge log
        RechargeLogKeeper().logRecharge(
            purchase.skus[0],
            purchase.orderId,
            10,
            "10.1 Start re-consume",
            "0",
            markerName,
            purchase.originalJson
        )
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumeResult =
            withContext(Dispatchers.IO) {
                billingClient!!.consumePurchase(consumeParams)
            }
        if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            claimCoinsFromPlayStore(currentUserId, purchase)
        } else {
            // add recharge log
            val reason = "10.1 Re-consume fail : ${consumeResult.billingResult.debugMessage}"
            RechargeLogKeeper().logRecharge(
                purchase.skus[0],
                purchase.orderId,
                10,
                reason,
                "0",
                markerName,
                purchase.originalJson
            )
        }
    }

    fun disconnectBillingClient() {
        if (isBillingClientReady() && billingClient!!.isReady)
            billingClient!!.endConnection()
    }

    /**
     * The listener reports only in-app (INAPP) purchases that the store still holds as owned.
     */
    private fun queryInAppPurchase() {
        if (isBillingClientReady() && billingClient!!.isReady)
            billingClient!!.queryPurchasesAsync(
                BillingClient.SkuType.INAPP,
                purchasesUpdatedListener
            )
    }

    private fun determinePurchaseUpdate(purchases: List<Purchase>) {
        for (purchase in purchases) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // Consumes a purchase when its account id matches the current user. A purchase
                    // with no account id is also treated as claimable.
                    if (purchase.accountIdentifiers != null &&
                        !purchase.accountIdentifiers!!.obfuscatedAccountId.isNullOrEmpty() &&
                        purchase.accountIdentifiers?.obfuscatedAccountId == currentUserId
                    ) {
                        startConsume(purchase)
                    } else if (
                        purchase.accountIdentifiers == null ||
                        purchase.accountIdentifiers!!.obfuscatedAccountId.isNullOrEmpty()
                    ) {
                        startConsume(purchase)
                    } else {
                        // add recharge log
                        val reason = "9.3 Has remain order from play store but this user id is not owner : owner id = ${purchase.accountIdentifiers?.obfuscatedAccountId}, current id = $currentUserId"
                        RechargeLogKeeper().logRecharge(
                            purchase.skus[0],
                            purchase.orderId,
                            9,
                            reason,
                            "0",
                            markerName,
                            purchase.originalJson
                        )
                    }
                }
                // Pending purchases are only logged; they are picked up again by a later query
                // once they complete.
                Purchase.PurchaseState.PENDING -> {
                    // add recharge log
                    RechargeLogKeeper().logRecharge(
                        purchase.skus[0],
                        purchase.orderId,
                        9,
                        "9.5 Order status = Pending (waiting to complete order)",
                        "0",
                        markerName,
                        purchase.originalJson
                    )
                }
                else -> {
                    // Purchase.PurchaseState.UNSPECIFIED_STATE
                }
            }
        }
    }

    /**
     * A new listener is built on every access; it carries no state of its own.
     */
    private val purchasesUpdatedListener
        get() = PurchasesResponseListener {
                billingResult, purchase ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Local orders are handled here only when the store returned no purchases.
                // Otherwise they are handled after each store claim finishes.
                if (purchase.isNotEmpty()) {
                    determinePurchaseUpdate(purchase)
                } else {
                    handleRemainOrder()
                }
            }
        }


    private fun startConsume(purchase: Purchase) {
        if (isActive(purchaseTime = purchase.purchaseTime)) {

            trackEvent("coin-purchase-success", "purchase-by-play-store", purchase.orderId)
            // add recharge log
            RechargeLogKeeper().logRecharge(
                purchase.skus[0],
                purchase.orderId,
                9,
                "9.1 Has remain order from play store",
                "0",
                markerName,
                purchase.originalJson
            )
            // Consuming suspends, so it runs in viewModelScope and is cancelled if the view model
            // is cleared.
            viewModelScope.launch {
                consumePurchase(purchase)
            }
        } else {
            // add recharge log
            RechargeLogKeeper().logRecharge(
                purchase.skus[0],
                purchase.orderId,
                9,
                "9.6 This order was created before 13 DEC 2021",
                "0",
                markerName,
                purchase.originalJson
            )
        }
    }

    fun startBillingConnection() {
        // An already connected client is reused, and the purchase query runs again at once.
        if (isBillingClientReady() && billingClient!!.isReady) {
            queryInAppPurchase()
            return
        }
        // Built with the application context, so the shared client does not hold an activity.
        billingClient = BillingClient.newBuilder(OBComicApplication.appContext)
            .setListener { billingResult, purchases ->
                onPurchasesUpdated(billingResult, purchases)
            }
            .enablePendingPurchases()
            .build()

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Readiness is checked instead of the result code. If setup did not reach ready,
                // no query is made.
                if (billingClient!!.isReady) {
                    queryInAppPurchase()
                }
            }

            // Nothing reconnects here; the next startBillingConnection call builds a new client
            // when this one is not ready.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Purchase updates pushed by the client are ignored. Only purchases returned by the query are
     * processed.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}


}
