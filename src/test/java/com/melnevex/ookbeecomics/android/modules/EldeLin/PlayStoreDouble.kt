/*
 * Answers the Play billing library's service calls inside Robolectric tests. install registers a
 * resolve entry and a bind target, so a bind to the store package's billing service gets this
 * Binder. A purchase runs in order: a buy-intent call records pendingSku, then the test's pay adds
 * to owned and feeds the result to the library's proxy activity. The purchase-list calls read
 * owned, and the consume calls remove from it, so owned is the state all of them share. details
 * answers any requested id list with a fixed price of 1000000 micros in THB.
 */
package com.melnevex.ookbeecomics.android.modules.EldeLin

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.internal.play_billing.zzd
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Play Store's in-app billing service as the served billing library (4.0.0) binds it, for a
 * test: it describes the products asked for, opens a payment screen for one, and keeps what the
 * test pays there as owned until the app consumes it. Its methods are the library's names of the
 * billing AIDL calls (isBillingSupported, getSkuDetails, getBuyIntent, getPurchases, consume...).
 */
class PlayStoreDouble : Binder(), zzd {

    /** Purchase token to (purchase data, signature) of the purchases still owned. */
    val owned = linkedMapOf<String, Pair<String, String>>()

    init {
        // Under this descriptor, a local queryLocalInterface with the same descriptor returns this
        // object, so the calls reach it without parceling.
        attachInterface(this, "com.android.vending.billing.IInAppBillingService")
    }

    /** Makes this the device's Play Store for the billing library's bind. */
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName(PACKAGE, "com.google.android.finsky.billing.iab.InAppBillingService")
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PACKAGE)
        // Without this resolve entry the package manager finds no service for the bind intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = PACKAGE; name = component.className }
        })
        // Maps the bind intent, made explicit with the component, to this Binder, which the
        // application shadow then hands to the binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(intent).setComponent(component), component, this)
    }

    /** The product of the payment screen last opened, not paid yet. */
    @Volatile var pendingSku: String? = null

    /**
     * The buyer pays on the payment screen ([proxy], the billing library's ProxyBillingActivity):
     * the store keeps the purchase as owned and answers the screen with it, as Google Play does.
     */
    fun pay(proxy: Activity, orderId: String, accountId: String) {
        // Tokens and signatures follow the order id, e.g. order A1 gives token-A1 and
        // signature-A1, and owned is keyed by that token.
        val token = "token-$orderId"
        // productId comes from pendingSku, so a pay without an earlier buy intent writes the text
        // null. The purchase is stored with purchaseState 0 and acknowledged false.
        val data = """{"orderId":"$orderId","packageName":"com.melnevex.ookbeecomics.android","productId":"$pendingSku","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"$token","obfuscatedAccountId":"$accountId","acknowledged":false}"""
        owned[token] = data to "signature-$orderId"
        val result = Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", "signature-$orderId")
        // Reflection reaches the protected onActivityResult with request code 100 and RESULT_OK.
        // The extras carry the same data and signature that were just stored.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(proxy, 100, Activity.RESULT_OK, result)
    }

    /**
     * The service and its binder are one object.
     */
    override fun asBinder(): IBinder = this

    /**
     * Every successful answer starts from a Bundle holding RESPONSE_CODE 0.
     */
    private fun ok() = Bundle().apply { putInt("RESPONSE_CODE", 0) }

    /**
     * Returns 0 when the token was owned and is now removed. It returns 8 for a null or unknown
     * token and for a second consume of the same token.
     */
    private fun consume(token: String?): Int = if (owned.remove(token) != null) 0 else 8

    private fun purchases(type: String?) = ok().apply {
        // Only type inapp lists purchases. Any other type, e.g. subs, gets three empty lists with
        // response 0.
        val list = if (type == "inapp") owned.values.toList() else emptyList()
        // All three lists come from one snapshot in the same order, so index i of each describes
        // the same purchase. The item id is the text after the productId key up to the next quote.
        putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(list.map { it.first.substringAfter("\"productId\":\"").substringBefore('"') }))
        putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(list.map { it.first }))
        putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(list.map { it.second }))
    }

    private fun details(skus: Bundle?) = ok().apply {
        // Each requested id becomes a JSON entry that reuses the id as title and description. A
        // null bundle or a missing ITEM_ID_LIST yields an empty DETAILS_LIST.
        putStringArrayList("DETAILS_LIST", ArrayList(skus?.getStringArrayList("ITEM_ID_LIST").orEmpty().map {
            """{"productId":"$it","type":"inapp","price":"THB 1.00","price_amount_micros":1000000,"price_currency_code":"THB","title":"$it","description":"$it"}"""
        }))
    }

    // isBillingSupported and the old consume (by token)
    override fun zza(apiVersion: Int, packageName: String?, token: String?): Int = consume(token)
    /**
     * These answer 0, or an empty success bundle, whatever the arguments.
     */
    override fun zzb(apiVersion: Int, packageName: String?, type: String?): Int = 0
    override fun zzc(apiVersion: Int, packageName: String?, type: String?, extras: Bundle?): Int = 0
    override fun zzd(apiVersion: Int, packageName: String?, type: String?, extras: Bundle?): Bundle = ok()
    // consume with extra parameters
    override fun zze(apiVersion: Int, packageName: String?, token: String?, extras: Bundle?): Bundle =
        Bundle().apply { putInt("RESPONSE_CODE", consume(token)) }
    // buy intents: the payment screen of the product
    override fun zzf(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?): Bundle = buyIntent(sku)
    /**
     * Both buy variants ignore type, payload and extras.
     */
    override fun zzg(apiVersion: Int, packageName: String?, sku: String?, type: String?, payload: String?, extras: Bundle?): Bundle = buyIntent(sku)

    private fun buyIntent(sku: String?) = ok().apply {
        // A later buy intent replaces the recorded sku before pay reads it.
        pendingSku = sku
        val app = RuntimeEnvironment.getApplication()
        // The immutable BUY_INTENT targets a bare action; the test's pay stands in for what that
        // screen returns.
        putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE))
    }
    /**
     * All three list variants ignore the continuation token and extras, so a single answer holds
     * every owned purchase.
     */
    override fun zzh(apiVersion: Int, packageName: String?, type: String?, token: String?, extras: Bundle?): Bundle = purchases(type)
    override fun zzi(apiVersion: Int, packageName: String?, type: String?, token: String?): Bundle = purchases(type)
    override fun zzj(apiVersion: Int, packageName: String?, type: String?, token: String?, extras: Bundle?): Bundle = purchases(type)
    /**
     * Both detail variants answer only from the requested ids.
     */
    override fun zzk(apiVersion: Int, packageName: String?, type: String?, skus: Bundle?): Bundle = details(skus)
    override fun zzl(apiVersion: Int, packageName: String?, type: String?, skus: Bundle?, extras: Bundle?): Bundle = details(skus)
    /**
     * Answers RESPONSE_CODE 3 whatever sku or type is asked for.
     */
    override fun zzm(apiVersion: Int, packageName: String?, sku: String?, type: String?, extras: Bundle?): Bundle =
        Bundle().apply { putInt("RESPONSE_CODE", 3) }

    companion object {
        /**
         * Used as the bind intent's package and as the resolved service's package.
         */
        const val PACKAGE = "com.android.vending"
    }
}
