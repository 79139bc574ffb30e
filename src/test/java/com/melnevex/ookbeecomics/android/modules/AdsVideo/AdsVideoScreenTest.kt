/*
 * Tests the rewarded-video screen against a fresh StubServer for each test. A signed-in reader
 * earns stars for each video until none is left, an inactive campaign offers no video, and a guest
 * is sent to sign in. open() starts a plain Activity, routes the screen's scheme from it, and
 * builds AdsVideoActivity from the intent that routing started, so the same navigation path is
 * used. signOut runs after each test, so the session does not carry over into the next one.
 */
package com.melnevex.ookbeecomics.android.modules.AdsVideo

import android.app.Activity
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The rewarded-video screen, opened by the app's obcom://adsvideo link: each video watched earns stars. */
@RunWith(AppTestRunner::class)
class AdsVideoScreenTest {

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
     * The account's star balance is read from the server's balances table, so every gain is
     * measured on the server and not on the screen.
     */
    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    /** Opens the screen as the app's obcom://adsvideo link does. */
    private fun open() = Robolectric.buildActivity(Activity::class.java).setup().get().let { from ->
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://adsvideo")
        Robolectric.buildActivity(AdsVideoActivity::class.java, shadowOf(from).nextStartedActivity).setup()
    }

    @Test
    fun eachVideoWatchedGivesItsStarsUntilNoneIsLeft() {
        server.signIn("101")
        val before = stars("101")
        AdsUnityManager().initialize()
        val controller = open()
        val button = controller.get().findViewById<TextView>(R.id.btn_earn_star)
        // The label counts the videos left: it shows (2/2) once the screen has loaded both videos.
        waitUntil("the videos left") { button.text.toString() == app.getString(R.string.watch_video_for_key, "(2/2)") }

        // Each video plays over the screen, which asks for its stars on coming back.
        for ((label, gained) in listOf("(1/2)" to 3, "" to 6)) {
            tap(button)
            // The button turning disabled shows that the video has started.
            waitUntil("the video") { !button.isEnabled }
            // Pausing and then resuming the activity is the return from the video, which makes the
            // screen ask for its stars.
            controller.pause().resume()
            // gained / 3 gives the video's number, which is 1 and then 2.
            waitUntil("the stars of video ${gained / 3}") { stars("101") == before + gained }
            // The dialog shows 3 stars each time, the amount for one video.
            waitUntil("the stars dialog") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.receive_qty_star, "3")) != null }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvClose))
            if (label.isNotEmpty()) waitUntil("the button again") { button.isEnabled && button.text.toString() == app.getString(R.string.watch_video_for_key, label) }
        }

        // No video is left: the button says so and stays off.
        waitUntil("the videos used") { button.text.toString() == app.getString(R.string.out_of_video) }
        assertFalse(button.isEnabled)

        // The bar's back control leaves the screen.
        tap(controller.get().findViewById(R.id.cl_bar))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun anInactiveCampaignOffersNoVideo() {
        server.signIn("101")
        // The campaign is switched off in the server's data before the screen opens, so the
        // screen's first load already sees it inactive.
        server.db.getAsJsonObject("adsVideo").addProperty("isActive", false)
        val button = open().get().findViewById<TextView>(R.id.btn_earn_star)
        waitUntil("the campaign") { button.text.toString() == app.getString(R.string.out_of_video) }
        assertFalse(button.isEnabled)
    }

    @Test
    fun aGuestIsSentToSignInFirst() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://adsvideo")
        // Without a session, routing the same scheme starts the sign-in screen instead of
        // AdsVideoActivity.
        assertEquals(MainLoginActivity::class.java.name, shadowOf(from).nextStartedActivity.component?.className)
    }
}
