/*
 * Each call builds a JSONObject with one key, or two for a purchase, and passes it with the event
 * name to SingularTracking.logEvent. Nothing is returned or kept here.
 */
package tracking

import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import org.json.JSONObject

/**
 * The analytics events that also go to the third-party (Singular) tracker, in the same shapes as
 * the Facebook and Firebase ones: the action name is the parameter key.
 */
object ThirdPartyTracking {

    fun logEvent(eventName: String, actionName: String, value: String) {
        SingularTracking.logEvent(eventName, JSONObject().put(actionName, value))
    }

    /**
     * Same shape as logEvent, but the value goes into the JSON as a number rather than a string.
     */
    fun logEventWithValue(eventName: String, actionName: String, value: Double) {
        SingularTracking.logEvent(eventName, JSONObject().put(actionName, value))
    }

    /**
     * The event name is fixed. The price stays the string the caller passed, so any formatting is
     * up to the caller.
     */
    fun logPurchase(price: String, orderId: String) {
        SingularTracking.logEvent("coin_in_purchase", JSONObject().put("price", price).put("order_id", orderId))
    }
}
