/*
 * Gives Kotlin and Java callers one static call that builds a platform toast and shows it at once.
 */
package app.ui

import android.content.Context
import android.widget.Toast

/**
 * Shows a toast for the given duration (Toast.LENGTH_SHORT or LENGTH_LONG); a null context or text
 * shows nothing.
 */
object ToastHelper {
    @JvmStatic
    fun show(context: Context?, text: String?, duration: Int) {
        if (context == null || text == null) return
        Toast.makeText(context, text, duration).show()
    }
}
