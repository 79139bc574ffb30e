/*
 * A zero or negative delay fades in at once; otherwise the fade is posted on the view's message
 * queue.
 */
package app.util

import android.view.View

/**
 * Shows the view with a fade after startDelay milliseconds (0: at once), lasting durationMillis.
 */
fun View.fadeIn(startDelay: Int, durationMillis: Long) {
    if (startDelay <= 0) setVisibilityWithFade(View.VISIBLE, durationMillis)
    else postDelayed({ setVisibilityWithFade(View.VISIBLE, durationMillis) }, startDelay.toLong())
}
