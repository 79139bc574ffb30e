/*
 * Claims the welcome gift through the app's deep links and checks the balance the test server
 * keeps. Each claim opens the gift screen from the navigated intent, runs the main looper and taps
 * submit. Star counts are read straight from the server's balances table, so the test sees what
 * was credited rather than what the screen displays.
 */
package com.melnevex.ookbeecomics.android.modules.WelcomeGift

import android.app.Activity
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The welcome gift and the star-system introduction, opened by the app's obcom:// links. */
@RunWith(AppTestRunner::class)
class GiftScreenTest {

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
     * Throws if the account has no row in balances.
     */
    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    private fun claimFrom(link: String): GiftActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, link)
        val screen = Robolectric.buildActivity(GiftActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Runs the main-looper work left over from setup before submit is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(screen.findViewById(R.id.tvSubmit))
        return screen
    }

    @Test
    fun theGiftIsReceivedOnceAndASecondClaimIsRefused() {
        server.signIn("101")
        // Stars are compared against this starting balance, so the seeded amount does not matter.
        val before = stars("101")

        claimFrom("obcom://welcomegift")
        // A claim adds 500 stars; for example, a balance of 200 becomes 700.
        waitUntil("the gift's stars") { stars("101") == before + 500 }
        waitUntil("the congratulation") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.congrat)) != null }
        // The dialog is dismissed so that the refusal dialog looked for later is the latest one.
        ShadowDialog.getLatestDialog().dismiss()

        // The star-system link opens the same gift screen with its own title, and submitting there
        // claims a second time.
        val starSystem = claimFrom("obcom://welcomestarsystem")
        assertTrue(starSystem.window.decorView.findText(app.getString(R.string.welcome_star_system)) != null)
        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.sorry)) != null }
        // The balance is unchanged after the refused claim.
        assertEquals(before + 500, stars("101"))
    }
}
