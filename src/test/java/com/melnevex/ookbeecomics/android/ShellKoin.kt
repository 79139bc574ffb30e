/*
 * Runs the main looper in short rounds until a condition holds, failing after 60 seconds of wall
 * time.
 */
package com.melnevex.ookbeecomics.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf

object ShellKoin {
    /** Runs the main looper until [done] holds (answers of the stand-in server arrive on other threads). */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            // The condition is checked before each round, so one that already holds never runs the
            // looper at all.
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
