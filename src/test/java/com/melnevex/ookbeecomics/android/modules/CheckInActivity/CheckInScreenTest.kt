/*
 * Drives the seven-day check-in screen under Robolectric against a StubServer that is started for
 * each test and stopped, after signing out, in teardown. Each test signs in an account, opens the
 * screen through openCheckIn, taps texts found by their string resources, and then polls with
 * waitUntil until the server's tables show the expected stars, recovered days or claimed
 * achievements. openCheckIn keeps the activity's controller in a field, so a test can later pause,
 * resume or destroy that same screen. Star counts are read from the server's balances table rather
 * than from the screen.
 */
package com.melnevex.ookbeecomics.android.modules.CheckInActivity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import org.robolectric.android.controller.ActivityController
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.balanceListeners
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tapLaidOut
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

/** The seven-day check-in, opened by the app's obcom://checkinsevendays link. */
@RunWith(AppTestRunner::class)
class CheckInScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        // A fresh server per test means table edits made by one test, such as seeded check-ins or
        // zeroed balances, do not carry into the next.
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /**
     * Reads the account's star count straight from the server's balances table, so assertions
     * check what the server recorded, not what the screen displays.
     */
    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    /**
     * Set only by openCheckIn; a test that reads it without opening the screen first gets an
     * uninitialized-property error.
     */
    private lateinit var controller: ActivityController<CheckInActivity>

    private fun openCheckIn(): CheckInActivity {
        // A throwaway activity to navigate from, because navigateByScheme needs a starting
        // activity and Robolectric records the intent it starts instead of launching it.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://checkinsevendays")
        // nextStartedActivity takes the recorded intent off the queue, and the check below
        // confirms the link resolves to CheckInActivity.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CheckInActivity::class.java.name, intent.component!!.className)
        // The screen is built from the link's own intent, so whatever extras the link puts in
        // reach it as they would in the app.
        controller = Robolectric.buildActivity(CheckInActivity::class.java, intent).setup()
        val screen = controller.get()
        // The check-in text only appears once the week has loaded, so later taps do not hit an
        // empty screen.
        waitUntil("the week") { screen.window.decorView.findText(app.getString(R.string.check_in)) != null }
        return screen
    }

    /** Taps the shown text of a day of the week, or of a dialog's button. */
    private fun tapText(root: View, text: String) = tapLaidOut(root.findText(text)!!)

    /** Spends stars on the missed day before today, as the "Open" day offers it. */
    private fun recoverMissedDay(screen: Activity) {
        tapText(screen.window.decorView, app.getString(R.string.open))
        // The dialog that the "Open" tap just showed; its button text is the spend_star string
        // formatted with 5.
        val spend = ShadowDialog.getLatestDialog()
        tapText(spend.window!!.decorView, app.getString(R.string.spend_star, 5))
    }

    @Test
    fun checkingInTodayGivesTheDaysStars() {
        server.signIn("101")
        val before = stars("101")
        val screen = openCheckIn()

        tapText(screen.window.decorView, app.getString(R.string.check_in))
        // The test expects day 3 to pay two stars, hence before + 2.
        waitUntil("the stars of day 3") { stars("101") == before + 2 }
        waitUntil("the success dialog") {
            // Any showing dialog is searched, not only the latest, so a different dialog opened
            // after the success one does not hide it.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.findText(app.getString(R.string.check_in_success)) != null }
        }
    }

    @Test
    fun theCheckInHearsTheBalanceOnceAndNoMoreOnceClosed() {
        server.signIn("101")
        val screen = openCheckIn()
        tapText(screen.window.decorView, app.getString(R.string.check_in))
        // The close button being shown marks the success dialog as up, which means the check-in
        // finished before the listeners are counted.
        waitUntil("the success dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvClose)?.isShown == true }

        // The same list is checked again after destroy, so the last assertion depends on it
        // reflecting removals made later.
        val listeners = balanceListeners("balanceListeners")
        // The page is the first child fragment of the nav host; it is compared by identity, so
        // exactly one registration of that instance is expected.
        val page = screen.supportFragmentManager.findFragmentById(R.id.nav_host_checkin)!!.childFragmentManager.fragments[0]
        assertEquals(1, listeners.count { it === page })
        controller.pause().stop().destroy()
        assertTrue(listeners.none { it === page })
    }

    @Test
    fun aMissedDayIsCheckedInForItsStars() {
        server.signIn("101")
        val screen = openCheckIn()
        // The balance must show 15 before recovering, which the worked sum below starts from.
        waitUntil("the balance shown") { screen.findViewById<TextView>(R.id.txt_currency).text == "15" }
        recoverMissedDay(screen)
        // Five stars spent, the day's one star received.
        waitUntil("the missed day checked") { stars("101") == 15 - 5 + 1 }
        // backUsed in the server's check-in record counts days recovered with stars; one recovery
        // makes it 1.
        assertEquals(1, server.table("checkIns").getAsJsonObject("101").get("backUsed").asInt)
    }

    @Test
    fun aMissedDayWithTooFewStarsIsNotCheckedIn() {
        // Zeroed before signing in, so the screen opens already holding no stars.
        server.table("balances").getAsJsonObject("102").addProperty("star", 0)
        server.signIn("102")
        val screen = openCheckIn()

        recoverMissedDay(screen)
        waitUntil("the not-enough-stars dialog") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.not_enough_star)) != null }
        // No check-in request appears in the server log, so the refusal is made on the device
        // before any call.
        assertTrue(server.log.none { it.contains("/sevendayscheckin/checkin") })
        assertEquals(0, stars("102"))
    }

    @Test
    fun aReachedAchievementIsClaimedWithItsAdBonusAndTheCheckInsShowInTheHistory() {
        // Days 1 and 2 are checked: today's check-in reaches "Three days".
        server.table("checkIns").add("101", JsonParser.parseString(
            """{"checked": [true, true, false, false, false, false, false], "backUsed": 0, "claimed": [], "history": []}"""))
        server.signIn("101")
        // Initialized before the screen opens, since the claim dialog's bonus goes through a video
        // ad.
        AdsUnityManager().initialize()
        val before = stars("101")
        val screen = openCheckIn()
        tapText(screen.window.decorView, app.getString(R.string.check_in))
        waitUntil("the stars of day 3") { stars("101") == before + 2 }
        waitUntil("the success dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvClose)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvClose))

        val achievements = screen.findViewById<RecyclerView>(R.id.rvAchievement)
        // A lambda so each call looks up the view holder again, because the recycler may rebind
        // row 0 while the test waits.
        val claim = { achievements.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvSubmit) }
        waitUntil("the reached achievement") { claim().isEnabled && claim().text == app.getString(R.string.get_reward) }
        tapScrolled(claim())
        val choice = ShadowDialog.getLatestDialog()
        // Six bonus stars are offered, matching the + 6 awaited below.
        assertEquals("6", choice.findViewById<TextView>(R.id.tvStarMore).text.toString())
        // The bonus comes after a video ad: back from it, the screen resumes and claims it.
        tapLaidOut(choice.findViewById(R.id.llGetMore))
        // Runs the main looper's pending work before the pause and resume that stand for coming
        // back from the ad.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.pause().resume()
        // Two stars from day 3 plus the six bonus stars: before + 8.
        waitUntil("the ad bonus") { stars("101") == before + 2 + 6 }
        // The server's claimed list must hold exactly the one achievement id 71 after the claim.
        assertEquals(listOf(71), server.table("checkIns").getAsJsonObject("101").getAsJsonArray("claimed").map { it.asInt })

        tap(screen.findViewById(R.id.btnComicWeb))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The seeded history was empty, so one row comes from this test's own actions.
        waitUntil("the history") { screen.findViewById<RecyclerView>(R.id.rvHistory).adapter?.itemCount == 1 }
    }
}
