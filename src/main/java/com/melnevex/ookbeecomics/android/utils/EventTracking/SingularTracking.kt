package com.melnevex.ookbeecomics.android.utils.EventTracking

import com.melnevex.ookbeecomics.android.OBComicApplication
import org.json.JSONObject

object SingularTracking {

    /**
     * Resolved lazily, so it is not read until first used.
     */
    private val context by lazy {
        OBComicApplication.appContext
    }

    private const val apiKey: String = "YOUR_SINGULAR_API_KEY"
    private const val apiSecret: String = "YOUR_SINGULAR_API_SECRET"

    /**
     * params defaults to null, so callers may pass the event name alone.
     */
    fun trackEvent(event: String, params: JSONObject? = null) {
    }

    fun logEvent(event: String, params: JSONObject? = null) = trackEvent(event, params)

    fun trackPurchase(
        productId: String,
        channel: String,
        price: Int,
        quantity: Int,
        orderId: String,
        isSuccess: Boolean,
        currency: String?,
    ) {
    }
}
