package schedule

import android.content.Context

/**
 * The day counter of the daily comic-schedule alarm, kept in its own preferences file; it starts
 * at 0 before the first run.
 */
class ComicScheduleStore {

    fun getDay(context: Context): Int =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_DAY, 0)

    fun setDay(context: Context, day: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_DAY, day).apply()
    }

    private companion object {
        const val PREFS_NAME = "comic_schedule"
        const val KEY_DAY = "day"
    }
}
