package com.melnevex.ookbeecomics.android.modules.PickUpKey

import android.app.Activity
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.balanceListeners
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The daily free key, opened by the app's obcom://dailykey link. */
@RunWith(AppTestRunner::class)
class PickKeyScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /**
     * Reads the star count from the server's balances table, so the check does not depend on what
     * the screen shows.
     */
    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    private fun openAndPick(): ActivityController<PickKeyActivity> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://dailykey")
        val screen = Robolectric.buildActivity(PickKeyActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        // The tap happens before any wait, so callers poll for its effects.
        tap(screen.get().findViewById(R.id.textPickKeyButton))
        return screen
    }

    @Test
    fun theKeyIsPickedOnceThenRefused() {
        server.signIn("101")
        val before = stars("101")

        val first = openAndPick()
        // The test expects the key to be worth two stars.
        waitUntil("the picked key") { stars("101") == before + 2 }
        waitUntil("the congratulation") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.congrat)) != null }
        // The button is turned off after a successful pick.
        assertFalse(first.get().findViewById<TextView>(R.id.textPickKeyButton).isEnabled)
        // Once closed, the screen that follows the new balance hears it no more.
        val listeners = balanceListeners("starListeners")
        // The size is read while the first screen is still open, so destroying it should shrink
        // the list by exactly one.
        val heard = listeners.size
        first.pause().stop().destroy()
        assertEquals(heard - 1, listeners.size)

        val second = openAndPick().get()
        // The second pick is refused on the same day, and the button shows the not_time text.
        waitUntil("the refusal") { second.findViewById<TextView>(R.id.textPickKeyButton).text.toString() == app.getString(R.string.not_time) }
        // The stars stay at before + 2, so the refused pick paid nothing.
        assertEquals(before + 2, stars("101"))
    }
}
