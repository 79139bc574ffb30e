package com.melnevex.ookbeecomics.android.utils.EventTracking

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.melnevex.ookbeecomics.android.OBComicApplication
import java.util.Currency
import java.util.Locale

object FacebookTracking {

    private val baseApp: OBComicApplication by lazy {
        OBComicApplication.appContext as OBComicApplication
    }

    private val facebookLogger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(baseApp)
    }

    /**
     * Hyphens become underscores, so "read-chapter" is sent as "read_chapter".
     */
    private fun sanitizeKey(key: String): String = key.replace("-", "_")

    fun logEventWithParam(eventName: String, actionName: String, value: String) {
        val params = Bundle().apply {
            putString(sanitizeKey(actionName), value)
        }
        facebookLogger.logEvent(eventName, params)
    }

    /**
     * The action name is used as the key exactly as given, without sanitizeKey.
     */
    fun logEventWithValue(eventName: String, actionName: String, value: Double) {
        val params = Bundle().apply {
            putDouble(actionName, value)
        }
        facebookLogger.logEvent(eventName, params)
    }

    fun logCoinPurchase(price: String, orderId: String) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "coin_in")
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId)
        }
        // price must be a plain decimal string such as "35.00", or toBigDecimal throws. The amount
        // is always reported in Thai baht, whatever the device locale.
        facebookLogger.logPurchase(price.toBigDecimal(), Currency.getInstance(Locale("th", "TH")), params)
    }
}
