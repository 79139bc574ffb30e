/*
 * Thin wrappers that forward messages to the toast and snackbar extension functions on Context and
 * View, so callers can use plain top-level calls.
 */
package app.util

import android.content.Context
import android.view.View

/** Shows a message of the game screens as a toast. */
fun showMessage(message: String, context: Context) {
    context.showToast(message)
}

/** Shows a message of the game screens as a snackbar on the given view; a null message shows nothing. */
fun showMessageSnackbar(view: View, message: String?) {
    view.showSnackbar(message)
}

/** Shows a message of the game screens as a snackbar on the given view for the given length. */
fun showSnackbar(view: View, message: String?, length: Int) {
    view.showSnackbar(message, length)
}
