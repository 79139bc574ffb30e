package com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.model.OwnedPurchasesResponse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.modules.EldeLin.RechargeLog.RechargeLogKeeper
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.dialog.FadePopupSnackBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.BaseResponseModel
import app.model.GmsClaimCoinsBody
import app.misc.AppPreferences
import purchase.BillingUseCase
import java.util.Date

/**
 * Flow steps use numbered log codes: 1 click, 2 order status, 3 and 4 consume, 5 and 6 claim.
 */
class PlayBillingViewModel(private val repo: BillingUseCase) : BaseViewModel() {
    private lateinit var billingClient: BillingClient
    private lateinit var skuDetail: SkuDetailsResult
    private var productId: String = ""
    private var price: String = "0"
    private var coinAmount: Int = 0
    private val storeName = "Play Store"
    private val currentUserId by lazy {
        deviceInfo
    }
    val purchases = MutableLiveData<List<Purchase>>()
    val claimResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    /**
     * Handles results of queryPurchasesAsync, which is called when the connection comes up. This
     * replays purchases still owned, such as ones bought earlier but never consumed, through the
     * same consume and claim path. An empty list does nothing.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchaseList.isNotEmpty()) {
                handlePurchases(purchaseList)
            }
        }
    }

    /**
     * Receives purchase updates from the billing client and logs failed orders
     */
    private fun onPurchaseQuery(
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        val debugMessage = billingResult.debugMessage
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (!list.isNullOrEmpty()) {
                    handlePurchases(list)
                }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                RechargeLogKeeper().logRecharge(
                        productId,
                        "no data",
                        2,
                        "2.3 Order error : Developer error",
                        price,
                        storeName,
                        debugMessage
                )
            }
            BillingClient.BillingResponseCode.ERROR -> {
                RechargeLogKeeper().logRecharge(
                        productId,
                        "no data",
                        2,
                        "2.3 Order error : No value for error",
                        price,
                        storeName,
                        debugMessage
                )
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                RechargeLogKeeper().logRecharge(
                        productId,
                        "no data",
                        2,
                        "2.3 Order error : Item unavailable",
                        price,
                        storeName,
                        debugMessage
                )
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                RechargeLogKeeper().logRecharge(
                        productId,
                        "no data",
                        2,
                        "2.3 Order error : Billing unavailable",
                        price,
                        storeName,
                        debugMessage
                )
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                RechargeLogKeeper().logRecharge(
                        productId,
                        "no data",
                        2,
                        "2.3 Order error : Service unavailable",
                        price,
                        storeName,
                        debugMessage
                )
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                RechargeLogKeeper().logRecharge(
                        productId,
                        "no data",
                        2,
                        "2.3 Order error : Service time out",
                        price,
                        storeName,
                        debugMessage
                )
            }
        }
    }

    fun claimCoins(purchase: Purchase) {
        // Claiming is done only for order ids containing "GPA". Any other purchase is consumed and
        // saved, but no claim request is sent for it.
        val isFormatValid = purchase.orderId.contains("GPA")

        if (!isFormatValid) {// claim only GPA.xxx
            RechargeLogKeeper().logRecharge(
                productId,
                purchase.orderId,
                6,
                "6.4 No claim process, order format is invalid (not contains GPA)",
                price,
                storeName,
                purchase.originalJson
            )
            return
        }
        RechargeLogKeeper().logRecharge(
            productId,
            purchase.orderId,
            5,
            "5. Start claim coin process",
            price,
            storeName,
            purchase.originalJson
        )

        val observable = repo.claimCoins(
            orderId = purchase.orderId,
            userId = currentUserId,
            body = GmsClaimCoinsBody(
                inAppDataSignature = purchase.signature,
                inAppPurchaseData = purchase.originalJson
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(
            observable.subscribeBy(
                onError = { throwable ->
                    claimResult.value = ResponseData.error(null, "")
                    throwable.logException("Claim coins")
                    RechargeLogKeeper().logRecharge(
                        productId,
                        purchase.orderId,
                        6,
                        "6.2 Claim coin process failed : ${throwable.message}",
                        price,
                        storeName,
                        purchase.originalJson
                    )
                    trackEvent(
                        "coin-purchase-error",
                        "purchase-by-play-store",
                        purchase.orderId
                    )
                    trackSingularEvent(purchase.orderId, false, throwable.message)
                },
                onSuccess = { baseResponseModel ->
                    val data = baseResponseModel?.data
                    if (data != null) {
                        claimResult.value = ResponseData.success(data, "")
                        removeCachedPurchase(purchase.orderId)
                        data.itemCollection?.let {
                            FadePopupSnackBar.setFadeData(it)
                        }
                        RechargeLogKeeper().logRecharge(
                            productId,
                            purchase.orderId,
                            6,
                            "6.1 Claim coin process succeed",
                            price,
                            storeName,
                            purchase.originalJson
                        )
                        trackEvent(
                            "coin-purchase-claimed",
                            "purchase-by-play-store",
                            "${purchase.orderId} - by Play Billing"
                        )
                        AnalyticsUtil.instance.trackCoinPurchase(price, purchase.orderId)
                        // skuDetail is lateinit and is set only by querySkuDetails after the
                        // connection is ready. Claims reached through a purchase list depend on
                        // that query having finished first.
                        AnalyticsUtil.instance.trackInAppPurchase(purchase, skuDetail)
                        trackSingularEvent(purchase.orderId, success = true)
                    } else {
                        claimResult.value = ResponseData.error(null, "")
                        trackEvent("coin-purchase-error", "purchase-by-play-store", purchase.orderId)
                        trackSingularEvent(
                            purchase.orderId,
                            success = false,
                            message = baseResponseModel?.data?.message
                        )
                    }
                }
            )
        )
    }

    private suspend fun consumePurchase(purchase: Purchase) {
        RechargeLogKeeper().logRecharge(
            productId,
            purchase.orderId,
            3,
            "3. Start consume purchased order",
            price,
            storeName,
            purchase.originalJson
        )
        if (::billingClient.isInitialized && billingClient.isReady) {
            RechargeLogKeeper().logRecharge(
                productId,
                purchase.orderId,
                3,
                "3.1 Consume service is ready",
                price,
                storeName,
                purchase.originalJson
            )

            //Start Claim state
            claimResult.value = ResponseData.loading(null, "")
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            // Consuming happens before claiming. Once consumed, Play no longer returns the
            // purchase from queryPurchasesAsync, so the saved order is the local record left for
            // it.
            val consumeResult = withContext(Dispatchers.IO) {
                billingClient.consumePurchase(consumeParams)
            }

            if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val successMessage = "4.1 Consume purchased order success"
                RechargeLogKeeper().logRecharge(
                    productId,
                    purchase.orderId,
                    4,
                    successMessage,
                    price,
                    storeName,
                    purchase.originalJson
                )
                // The order is stored as a remaining order before claiming and is removed only
                // after the server returns data. If the claim fails or the app dies, the order
                // stays in preferences. Both the product and amount fields receive productId here.
                saveOrder(productId, productId, purchase)
                claimCoins(purchase)
            } else {
                val failMessage =
                    "4.2 Consume purchased order fail : ${consumeResult.billingResult.debugMessage}"
                RechargeLogKeeper().logRecharge(
                    productId,
                    purchase.orderId,
                    4,
                    failMessage,
                    price,
                    storeName,
                    purchase.originalJson
                )
                trackSingularEvent(
                    purchase.orderId,
                    success = false,
                    message = "4.2 Consume purchased order fail : ${consumeResult.billingResult.debugMessage}"
                )
            }
        } else {
            RechargeLogKeeper().logRecharge(
                productId, purchase.orderId,
                3,
                "3.2 No consume, play store service is disconnected",
                price,
                storeName,
                purchase.originalJson
            )
            trackSingularEvent(
                purchase.orderId,
                success = false,
                message = "3.2 No consume, play store service is disconnected"
            )
        }
    }

    private fun removeCachedPurchase(orderId: String) {
        // Removes only the first cached order whose orderId matches. Nothing is removed when no
        // orders are stored.
        val ownerOrders = AppPreferences.getRemainOrders(OBComicApplication.appContext)
        if (!ownerOrders?.getOrders().isNullOrEmpty()) {
            val waitingOrders = ownerOrders?.getOrders()?.filter {
                it.orderId == orderId
            }
            waitingOrders?.get(0)?.let {
                AppPreferences.removeRemainOrder(OBComicApplication.appContext, it)
            }
        }
    }

    /**
     * Nothing is queried when the client is missing or not ready. No retry is scheduled from here.
     */
    private fun queryInappPurchases() {
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.queryPurchasesAsync(
                BillingClient.SkuType.INAPP,
                purchasesUpdatedListener()
            )
        }
    }

    private fun handlePurchases(list: List<Purchase>) {
        // The owned-purchases query answers on the billing library's thread.
        purchases.postValue(list)
        list.forEach {
            // States other than PURCHASED and PENDING fall through with no action.
            when (it.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    val accountId = it.accountIdentifiers?.obfuscatedAccountId

                    if (TextUtils.isEmpty(accountId) || accountId == currentUserId) {// Real owner
                        startConsume(it)
                    } else {// Not real owner
                        if (!TextUtils.isEmpty(accountId) && accountId != currentUserId) {
                            RechargeLogKeeper().logRecharge(
                                productId,
                                it.orderId,
                                2,
                                "2.9 This user id is not owner : owner id = $accountId, current id = $currentUserId",
                                price,
                                storeName,
                                list[0].originalJson
                            )
                        }
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    RechargeLogKeeper().logRecharge(
                        productId, it.orderId,
                        2,
                        "2.2 Order status = Pending (waiting to complete order)",
                        price,
                        storeName,
                        list[0].originalJson
                    )
                }
            }
        }
    }

    fun initPlayBilling(skuList: ArrayList<String>) {
        // Calling this again while connected is a no-op, so the sku list is queried once per
        // connection. A client that exists but is not ready is replaced by a new one.
        if (::billingClient.isInitialized && billingClient.isReady) {
            return
        }
        val builder = BillingClient.newBuilder(OBComicApplication.appContext)
            .setListener(purchaseQueryListener())
            .apply {
                // Pending purchases must be enabled or the billing client refuses to build.
                // PENDING orders arrive in handlePurchases, where they are only logged until they
                // become PURCHASED.
                enablePendingPurchases()
            }

        this.billingClient = builder.build()

        this.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // With an empty sku list, neither sku details nor owned purchases are queried, so
                // pending unconsumed purchases are not replayed on this connection.
                if (skuList.isNotEmpty() && billingClient.isReady) {
                    viewModelScope.launch {
                        querySkuDetails(skuList)
                    }
                    queryInappPurchases()
                }
            }

            // No reconnect is attempted. Later calls see isReady false and skip their work until
            // initPlayBilling is called again.
            override fun onBillingServiceDisconnected() {

            }
        })
    }

    private fun purchasesUpdatedListener(): PurchasesResponseListener {
        return PurchasesResponseListener { billingResult, list ->
            onPurchasesUpdated(
                billingResult,
                list
            )
        }
    }

    private fun purchaseQueryListener(): PurchasesUpdatedListener {
        return PurchasesUpdatedListener { billingResult, list ->
            onPurchaseQuery(
                billingResult,
                list
            )
        }
    }

    private suspend fun querySkuDetails(list: ArrayList<String>) {
        // If the client is not ready, skuDetail stays uninitialized and launchBillingFlow will do
        // nothing.
        if (::billingClient.isInitialized && billingClient.isReady) {
            val skuDetailsParams = SkuDetailsParams.newBuilder().apply {
                setSkusList(list)
                setType(BillingClient.SkuType.INAPP)
            }

            skuDetail = withContext(Dispatchers.IO) {
                billingClient.querySkuDetails(skuDetailsParams.build())
            }
        }
    }

    private fun saveOrder(productId: String, orderAmount: String, purchase: Purchase) {
        AppPreferences.addRemainOrder(
            OBComicApplication.appContext,
            OwnedPurchasesResponse.Order(
                currentUserId,
                productId,
                purchase.orderId,
                purchase.originalJson,
                purchase.signature,
                orderAmount,
                Date().time,
                0
            )
        )
    }

    /**
     * Must be called before purchases are handled, because every log and tracking call reads these
     * fields. The defaults are an empty productId, a price of "0" and 0 coins.
     */
    fun setProduct(productId: String, price: String, coinAmount: Int) {
        this.productId = productId
        this.price = price
        this.coinAmount = coinAmount
    }

    /**
     * Logging and tracking run synchronously. The consume call is launched in viewModelScope, so
     * it is cancelled if the ViewModel is cleared before it finishes.
     */
    private fun startConsume(it: Purchase) {
        trackEvent("coin-purchase-success", "purchase-by-play-store", it.orderId)
        RechargeLogKeeper().logRecharge(
            productId, it.orderId, 2,
            "2.1 Order status = Purchased & Charged (no consume, no claim coin)",
            price,
            storeName,
            it.originalJson
        )
        viewModelScope.launch {
            consumePurchase(it)
        }
    }

    fun launchBillingFlow(activity: Activity?) {
        if (activity == null) return
        // The flow starts only when productId, set by setProduct, matches a sku returned by
        // querySkuDetails. Otherwise the click is ignored without logging.
        if (::billingClient.isInitialized && ::skuDetail.isInitialized && billingClient.isReady) {
            val filter = skuDetail.skuDetailsList?.filter { details ->
                details.sku == productId
            }
            if (!filter.isNullOrEmpty()) {
                RechargeLogKeeper().logRecharge(
                    productId,
                    "no data",
                    1,
                    "1.1 User click purchase coin of play store",
                    price,
                    storeName,
                    "no data"
                )
                billingClient.launchBillingFlow(
                    activity, BillingFlowParams.newBuilder()
                        .setSkuDetails(filter[0])
                        .setObfuscatedAccountId(currentUserId)
                        .build()
                )
            }
        }
    }

    private fun trackSingularEvent(orderId: String, success: Boolean, message: String? = "") {

        // The price string is parsed with toIntOrNull. For example, "35" gives 35, while "35.00"
        // or an empty string gives 0.
        SingularTracking.trackPurchase(
            productId,
            "playstore",
            coinAmount,
            price.toIntOrNull() ?: 0,
            orderId,
            success, // true = success ; false = fail
            message
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The connection is closed only when it is ready. A client that never finished setup is
        // left as is.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }
    }
}
