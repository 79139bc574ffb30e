/*
 * Stands in for the HMS in-app purchase client in Robolectric tests, with the owned map as the
 * state every call shares. install makes HMS Core report available and makes Iap hand out this
 * object; uninstall undoes both. A purchase runs in order: createPurchaseIntent records the
 * product, the test's pay adds an owned entry and delivers the result to the activity, and
 * parsePurchaseResultInfoFromIntent reads that result back. obtainOwnedPurchases lists what is
 * still owned, and consumeOwnedPurchase removes an entry by token.
 */
package com.melnevex.ookbeecomics.android.modules.EldeLin

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.support.api.client.Status
import org.robolectric.RuntimeEnvironment

/**
 * Huawei in-app purchases of a device with HMS Core, for a test: the payment screen opens for a
 * product, what the test pays there is owned until the app consumes it.
 */
class HuaweiStoreDouble : IapClient {

    /** Purchase token to (purchase data, signature) of the purchases still owned. */
    val owned = linkedMapOf<String, Pair<String, String>>()

    /** The product of the payment screen last opened, not paid yet. */
    var pendingProduct: String? = null

    /**
     * Sets both test hooks at once, and uninstall resets both, so a test that installs should
     * uninstall when it ends.
     */
    fun install() {
        HuaweiApiAvailability.getInstance().setResultForTest(ConnectionResult.SUCCESS)
        Iap.setClientForTest(this)
    }

    fun uninstall() {
        HuaweiApiAvailability.getInstance().setResultForTest(ConnectionResult.SERVICE_MISSING)
        Iap.setClientForTest(null)
    }

    /** The buyer pays on the payment screen, which answers [shop] (the activity that opened it) with the order. */
    fun pay(shop: Activity, orderId: String) {
        // Token and signature come from the order id, so pay(shop, "A1") stores token-A1 mapped to
        // its JSON and signature-A1. Paying the same order twice overwrites that entry. A pay with
        // no earlier createPurchaseIntent writes the text null as productId.
        val token = "token-$orderId"
        val data = """{"orderId":"$orderId","productId":"$pendingProduct","purchaseToken":"$token","purchaseState":0}"""
        owned[token] = data to "signature-$orderId"
        // onActivityResult is protected, so it is called by reflection with request code 7979 and
        // RESULT_OK; the extras are what parsePurchaseResultInfoFromIntent reads back.
        val result = Intent().putExtra("returnCode", OrderStatusCode.ORDER_STATE_SUCCESS).putExtra("data", data)
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(shop, 7979, Activity.RESULT_OK, result)
    }

    override fun isEnvReady(): Task<IsEnvReadyResult> = Task.succeeded(IsEnvReadyResult())

    override fun createPurchaseIntent(request: PurchaseIntentReq): Task<PurchaseIntentResult> {
        pendingProduct = request.productId
        // Recording the product is the only state change; the returned screen is an immutable
        // PendingIntent for a bare action, and the test's pay plays the buyer's part.
        val screen = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent("com.huawei.hms.iap.PAY"), PendingIntent.FLAG_IMMUTABLE)
        return Task.succeeded(PurchaseIntentResult(Status(screen)))
    }

    override fun obtainOwnedPurchases(request: OwnedPurchasesReq): Task<OwnedPurchasesResult> =
        Task.succeeded(OwnedPurchasesResult().apply {
            owned.values.forEach { (data, signature) ->
                inAppPurchaseDataList.add(data)
                inAppSignature.add(signature)
                // The product id is cut out of the stored JSON as the text after the productId key
                // up to the next quote, e.g. P1 from "productId":"P1".
                itemList.add(data.substringAfter("\"productId\":\"").substringBefore('"'))
            }
        })

    /**
     * Succeeds once per token. Removal drops the purchase from later obtainOwnedPurchases lists,
     * and a second consume or an unknown token fails with "not owned".
     */
    override fun consumeOwnedPurchase(request: ConsumeOwnedPurchaseReq): Task<ConsumeOwnedPurchaseResult> =
        if (owned.remove(request.purchaseToken) != null) Task.succeeded(ConsumeOwnedPurchaseResult())
        else Task.failed(IllegalStateException("not owned"))

    override fun parsePurchaseResultInfoFromIntent(data: Intent?): PurchaseResultInfo {
        // A null intent, or one without a data extra, reads as a cancel.
        val paid = data?.getStringExtra("data") ?: return PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, "cancelled")
        // The signature is found by matching the data string against owned, so the purchase must
        // still be owned: once it has been consumed, first throws NoSuchElementException. A
        // missing returnCode reads as ORDER_STATE_FAILED.
        return PurchaseResultInfo(data.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED), paid, owned.values.first { it.first == paid }.second)
    }
}
