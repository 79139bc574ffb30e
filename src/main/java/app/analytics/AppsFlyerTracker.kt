package app.analytics

import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.melnevex.ookbeecomics.android.utils.AppConfig

object AppsFlyerTracker {

    private const val completeRegistrationEvent = "af_complete_registration"
    private const val loginEvent = "af_login"
    private const val viewComicDetailEvent = "af_view_comic_detail"

    private const val comicReadingEvent = "af_comic_reading"

    private const val registrationMethodKey = "af_registration_method"
    private const val loginMethodKey = "af_login_method"

    private const val comicNameKey = "af_comic_name"
    private const val comicTitleKey = "af_comic_title"


    fun logPurchase(price: String, orderId: String){
        // Purchases are reported only from non-debug builds; the other events below are sent
        // regardless.
        if(!AppConfig.isDebug){
            val eventValues = HashMap<String, Any>()
            // A price that does not parse, e.g. "1,200", is reported as revenue 0.0 rather than
            // dropped.
            eventValues.put("af_revenue", price.toDoubleOrNull() ?: 0.0)
            eventValues.put("af_currency", "THB")
            eventValues.put("af_order_id", orderId)
            this.sendEvent("af_purchase", eventValues)
        }
    }
    private fun sendEvent(eventName: String, eventValues: HashMap<String, Any>){
        // The context comes from the Facebook SDK, not from the caller.
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), eventName, eventValues)
    }

    /**
     * For example, "comic-read" becomes "comic_read"; logStringEvent applies this to both the
     * event and the parameter name.
     */
    private fun String.normalizeKey(): String {
        return this.replace("-", "_")
    }

    fun logStringEvent(eventName: String, actionName: String, value: String){
        val eventValues = HashMap<String, Any>()
        eventValues[actionName.normalizeKey()] = value
        eventName.normalizeKey().let { sendEvent(it, eventValues) }
    }

    fun logNumericEvent(eventName: String, actionName: String, value: Double){
        val eventValues = HashMap<String, Any>()
        eventValues[actionName] = value
        sendEvent(eventName, eventValues)
    }
}
