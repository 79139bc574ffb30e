package com.melnevex.ookbeecomics.android.utils.EventTracking

import app.util.isHuaweiServicesAvailable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.melnevex.ookbeecomics.android.OBComicApplication

object FirebaseTracking {
    private val baseApp by lazy {
        OBComicApplication.appContext as OBComicApplication
    }

    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(baseApp)
    }

    /**
     * Resolved once per process, on the first purchase logged. It is not re-checked if Huawei
     * services availability changes later.
     */
    private val storeName by lazy {
        when (baseApp.isHuaweiServicesAvailable()) {
            true -> "Huawei App Gallery"
            false -> "Google Play Store"
        }
    }

    private fun sanitizeKey(key: String): String = key.replace("-", "_")

    fun logEvent(eventName: String, actionName: String, value: String) {
        // Only the event name is sanitized. The param key is passed as given.
        firebaseAnalytics.logEvent(sanitizeKey(eventName)) {
            param(actionName, value)
        }
    }

    fun logPurchase(value: String, orderId: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            param(FirebaseAnalytics.Param.AFFILIATION, storeName)
            param(FirebaseAnalytics.Param.CURRENCY, "THB")
            param(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
            // A price that does not parse, such as "", is logged as 0.0 rather than throwing.
            param(
                FirebaseAnalytics.Param.VALUE, value.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * The value is reported under the virtual currency name "coin_to_baht".
     */
    fun logSpendVirtualCurrency(
        value: Double, comicName: String
    ) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY) {
            param(FirebaseAnalytics.Param.ITEM_NAME, comicName)
            param(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coin_to_baht")
            param(FirebaseAnalytics.Param.VALUE, value)
        }
    }
}
