package com.melnevex.ookbeecomics.android.utils

import android.content.Context
import app.util.getUserIdOrZero
import com.tapjoy.TJConnectListener
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy
import java.util.Hashtable

object TapjoyConfig {

    private val productionKey = "YOUR_TAPJOY_SDK_KEY"
    private val debugKey = "YOUR_TAPJOY_DEBUG_SDK_KEY"

    /**
     * A null context makes this return without connecting, and onConnected then never runs.
     */
    fun connect(context: Context?, onConnected: () -> Unit = { }) {
        if (context == null) return

        val apiKey = when {
            AppConfig.isDebug -> debugKey
            else -> productionKey
        }

        val flags = Hashtable<String, Any>()
        flags["TJC_OPTION_ENABLE_LOGGING"] = AppConfig.isDebug
        // Sent as the Tapjoy user ID; per the helper's name, a signed-out user yields zero.
        flags["TJC_OPTION_USER_ID"] = getUserIdOrZero(context)
        Tapjoy.setDebugEnabled(AppConfig.isDebug)
        Tapjoy.connect(context, apiKey, flags, object : TJConnectListener {
            override fun onConnectSuccess() {
                onConnected()
            }

            // A failed connect is ignored, so onConnected is simply never called.
            override fun onConnectFailure() {
            }

        })
    }

    /** Requests the placement named [name] and shows its content once it is ready. */
    fun showPlacement(name: String) {
        Tapjoy.getPlacement(name, object : TJPlacementListener {
            override fun onRequestSuccess(placement: TJPlacement) {}
            override fun onContentReady(placement: TJPlacement) = placement.showContent()
        }).requestContent()
    }
}
