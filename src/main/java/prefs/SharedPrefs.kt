package prefs

import android.content.Context
import com.melnevex.ookbeecomics.android.R

/**
 * Keeps the comic collection screen's chosen layout (grid or linear) between visits.
 */
object SharedPrefs {
    private const val PREF_NAME = "comic_collection"
    private const val KEY_LAYOUT = "layout"

    fun saveLayout(context: Context, layout: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LAYOUT, layout).apply()
    }

    /**
     * The list layout until a layout has been saved.
     */
    fun getLayout(context: Context): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_LAYOUT, context.getString(R.string.linear_layout))
    }
}
