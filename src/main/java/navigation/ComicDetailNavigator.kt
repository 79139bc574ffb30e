package navigation

import android.app.Activity
import android.content.Intent

/**
 * Opens the comic screen again with the intent it was opened with, which reloads the comic, its
 * chapters and its passes from the start; the old screen closes.
 */
object ComicDetailNavigator {

    fun open(activity: Activity) {
        activity.startActivity(Intent(activity.intent))
        activity.finish()
    }
}
