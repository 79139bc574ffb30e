package app.util

import android.content.Context
import app.misc.AppPreferences
import app.misc.UserSession

/**
 * Both checks share the threshold 1, so exactly one holds for a given role value.
 */
fun isPremium(context: Context?): Boolean = UserSession.instance.getRole2(context) >= 1

fun isNotPremium(context: Context?): Boolean = UserSession.instance.getRole2(context) < 1

fun isSubscribed(context: Context?): Boolean {
    return UserSession.instance.isUserLoggedIn(context)
}

object NetworkUtils {
    fun isNetworkAvailable(context: Context?): Boolean = context.isNetworkAvailable()

    fun isMatureAllowed(context: Context?): Boolean = AppPreferences.isShowMature(context)
}
