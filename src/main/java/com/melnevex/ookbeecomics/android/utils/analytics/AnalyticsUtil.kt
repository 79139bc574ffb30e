package com.melnevex.ookbeecomics.android.utils.analytics

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsResult
import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.EventTracking.FacebookTracking
import com.melnevex.ookbeecomics.android.utils.EventTracking.FirebaseTracking
import com.tapjoy.Tapjoy
import app.misc.UserSessionManager
import tracking.ThirdPartyTracking

class AnalyticsUtil {

    /**
     * Marks that no value was given, so the event is sent without one; a real value of -99 can
     * therefore never be sent.
     */
    private val defaultValue: Long = -99L
    private val defaultLabel: String = ""

    /**
     * Keeps only the digit characters, takes 97% and divides by 100. For example "1,500 coins"
     * becomes 1500, then 1500 × 0.97 / 100 = 14.55. Returns 0.0 when the string has no digits.
     */
    private fun parseCoinValue(coinValue: String): Double {
        var money = 0.0
        // keep only the digits
        var input = ""
        for (c in coinValue) {
            if (Character.isDigit(c)) {
                input += c
            }
        }
        val number = input.toDoubleOrNull()
        if (number != null) {
            money = number * 0.97 / 100
        }
        return money
    }

    private object SingletonHolder {
        val instance = AnalyticsUtil()
    }

    companion object {
        /**
         * A lazy holder around the object-held instance, so every caller shares a single
         * AnalyticsUtil.
         */
        private val lazyInstance: Lazy<AnalyticsUtil> = lazy {
            SingletonHolder.instance
        }

        fun getInstance(): AnalyticsUtil {
            return this.lazyInstance.value
        }

        fun getInstanceLazy(): AnalyticsUtil = getInstance()

        @get:JvmName("instanceValue")
        val instance: AnalyticsUtil get() = getInstance()

        @get:JvmName("instanceLazyValue")
        val instanceLazy: AnalyticsUtil get() = getInstance()
    }

    /**
     * Hyphens become underscores in the category and action sent to the tracker; the other
     * trackers get the raw names.
     */
    fun normalizeName(str: String): String {
        return str.replace("-", "_")
    }

    fun trackActivityScreen(
        activity: Activity,
        screenName: String,
        screenViewBuilder: ScreenViewBuilder = ScreenViewBuilder()
    ) {
        sendScreenView(activity, screenName, screenViewBuilder)
    }

    fun trackContextScreen(
        context: Context?,
        screenName: String,
        screenViewBuilder: ScreenViewBuilder = ScreenViewBuilder()
    ) {
        sendScreenView(context, screenName, screenViewBuilder)
    }

    fun trackEvent(
        eventName: String,
        actionName: String,
        label: String? = defaultLabel,
        value: Long = defaultValue
    ) {
        val tracker = OBComicApplication.tracker
        val builder = EventBuilder()
        builder.setCategory(normalizeName(eventName)).setAction(normalizeName(actionName))
        // A null label is left off the tracker event, but the other trackers get an empty string
        // instead.
        label?.let { builder.setLabel(it) }
        if (value != defaultValue) {
            builder.setValue(value)
        }
        tracker?.send(builder.build())
        FirebaseTracking.logEvent(eventName, actionName, label ?: defaultLabel)
        ThirdPartyTracking.logEvent(eventName, actionName, label ?: defaultLabel)
        FacebookTracking.logEventWithParam(eventName, actionName, label ?: defaultLabel)
    }

    fun trackPurchase(price: String, orderId: String) {
        // Nothing is tracked in debug builds.
        if (!AppConfig.isDebug) {
            val tracker = OBComicApplication.tracker
            val builder = EventBuilder()
            builder.setCategory("coin_in_purchase")
            val action = "purchase"
            builder.setAction(action)
            val label = "android - $orderId"
            builder.setLabel(label)
            // A price that is not a whole number, such as "0.99", is sent with a value of 0.
            val num = price.toLongOrNull()
            val value = num ?: 0L
            builder.setValue(value)
            tracker?.send(builder.build())
            ThirdPartyTracking.logPurchase(price, orderId)
            FacebookTracking.logCoinPurchase(price, orderId)
            FirebaseTracking.logPurchase(price, orderId)
        }
    }

    fun trackInAppPurchase(purchase: Purchase?, skuDetailsResult: SkuDetailsResult?) {
        purchase?.let {
            // Only the first element of purchase.skus is matched; if no entry in the details list
            // matches it, nothing is reported.
            if (!purchase.skus.isNullOrEmpty()) {
                val skuDetails =
                    skuDetailsResult?.skuDetailsList?.filter { sku -> sku.sku == purchase.skus[0] }
                if (!skuDetails.isNullOrEmpty()) {
                    val price = skuDetails[0].originalJson
                    Tapjoy.trackPurchase(price, purchase.originalJson, purchase.signature, null)
                }
            }
        }
    }

    fun trackCoinSpend(coins: String, comicName: String) {
        if (!AppConfig.isDebug) {
            val price = parseCoinValue(coins)
            val tracker = OBComicApplication.tracker
            val builder = EventBuilder()
            builder.setCategory("coin_out_purchase")
            val action = "purchase"
            builder.setAction(action)
            val label = "android - $comicName"
            builder.setLabel(label)
            // Truncated toward zero, so 14.55 is sent as 14, while the other trackers receive the
            // full Double.
            val value = price.toLong()
            builder.setValue(value)
            tracker?.send(builder.build())
            FirebaseTracking.logSpendVirtualCurrency(price, comicName)
            ThirdPartyTracking.logEventWithValue("coin_out_purchase", "android", price)
            FacebookTracking.logEventWithValue(
                "coin_out_purchase",
                "android",
                price
            )
        }
    }

    private fun sendScreenView(
        context: Context?,
        screenName: String,
        screenViewBuilder: ScreenViewBuilder
    ) {
        val userInfo = UserSessionManager.getInstance().getUserInfo(context)
        userInfo?.let {
            // Custom dimension 6 carries the account id and is set only when user info exists;
            // dimension 7 is always set.
            screenViewBuilder.setCustomDimension(6, it.authorizeModel.accountId)
        }
        screenViewBuilder.setCustomDimension(7, AppConfig.getDevaAndroidId())
        val tracker = OBComicApplication.tracker
        tracker?.setScreenName(screenName)
        tracker?.send(screenViewBuilder.build())
    }

    fun trackScreen(activity: Activity, screenName: String) {
        trackActivityScreen(activity, screenName)
    }

    fun logEvent(eventName: String, actionName: String, label: String? = defaultLabel) =
        trackEvent(eventName, actionName, label)

    fun logScreenView(activity: Activity, screenName: String, screenViewBuilder: ScreenViewBuilder) =
        trackActivityScreen(activity, screenName, screenViewBuilder)

    fun trackCoinPurchase(price: String, orderId: String) = trackPurchase(price, orderId)
}
