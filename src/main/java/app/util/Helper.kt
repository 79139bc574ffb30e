/*
 * Reads the mature-content setting from AppPreferences for the given, possibly null, context.
 */
package app.util

import android.content.Context
import app.misc.AppPreferences

object Helper {
    fun isMature(context: Context?): Boolean = AppPreferences.isShowMature(context)
}
