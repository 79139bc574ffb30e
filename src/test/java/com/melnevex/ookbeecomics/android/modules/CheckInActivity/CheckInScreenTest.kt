package com.melnevex.ookbeecomics.android.modules.CheckInActivity

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import org.robolectric.android.controller.ActivityController
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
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
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    private lateinit var controller: ActivityController<CheckInActivity>

    private fun openCheckIn(): CheckInActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://checkinsevendays")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CheckInActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(CheckInActivity::class.java, intent).setup()
        val screen = controller.get()
        waitUntil("the week") { screen.findViewById<RecyclerView>(R.id.rvCheckIn).adapter?.itemCount == 7 }
        layOutTall(screen)
        return screen
    }

    /** Lays the week's list out at full size (the test screen lays out no row of it). */
    private fun layOutTall(screen: Activity) {
        val week = screen.findViewById<RecyclerView>(R.id.rvCheckIn)
        week.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        week.layout(0, 0, 1080, 2000)
    }

    @Test
    fun checkingInTodayGivesTheDaysStars() {
        server.signIn("101")
        val before = stars("101")
        val screen = openCheckIn()

        screen.window.decorView.findText(app.getString(R.string.check_in))!!.performClick()
        waitUntil("the stars of day 3") { stars("101") == before + 2 }
        waitUntil("the success dialog") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.findText(app.getString(R.string.check_in_success)) != null }
        }
    }

    @Test
    fun aMissedDayWithTooFewStarsIsNotCheckedIn() {
        server.table("balances").getAsJsonObject("102").addProperty("star", 0)
        server.signIn("102")
        val screen = openCheckIn()

        screen.window.decorView.findText(app.getString(R.string.open))!!.performClick()
        val spend = ShadowDialog.getLatestDialog()
        spend.window!!.decorView.findText(app.getString(R.string.spend_star, 5))!!.performClick()
        waitUntil("the not-enough-stars dialog") { ShadowDialog.getLatestDialog() !== spend }
        assertTrue(server.log.none { it.contains("/sevendayscheckin/checkin") })
        assertEquals(0, stars("102"))
    }

    @Test
    fun aReachedAchievementIsClaimedWithItsAdBonusAndTheCheckInsShowInTheHistory() {
        // Days 1 and 2 are checked: today's check-in reaches "Three days".
        server.table("checkIns").add("101", JsonParser.parseString(
            """{"checked": [true, true, false, false, false, false, false], "backUsed": 0, "claimed": [], "history": []}"""))
        server.signIn("101")
        AdsUnityManager().initialize()
        val before = stars("101")
        val screen = openCheckIn()
        screen.window.decorView.findText(app.getString(R.string.check_in))!!.performClick()
        waitUntil("the stars of day 3") { stars("101") == before + 2 }
        waitUntil("the success dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()

        val achievements = screen.findViewById<RecyclerView>(R.id.rvAchievement)
        val adapter = achievements.adapter!!
        val row = adapter.createViewHolder(achievements, adapter.getItemViewType(0))
        val claim = row.itemView.findViewById<TextView>(R.id.tvSubmit)
        waitUntil("the reached achievement") { adapter.bindViewHolder(row, 0); claim.isEnabled && claim.text == app.getString(R.string.get_reward) }
        claim.performClick()
        val choice = ShadowDialog.getLatestDialog()
        assertEquals("6", choice.findViewById<TextView>(R.id.tvStarMore).text.toString())
        // The bonus comes after a video ad: back from it, the screen resumes and claims it.
        choice.findViewById<View>(R.id.llGetMore).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.pause().resume()
        waitUntil("the ad bonus") { stars("101") == before + 2 + 6 }
        assertEquals(listOf(71), server.table("checkIns").getAsJsonObject("101").getAsJsonArray("claimed").map { it.asInt })

        screen.findViewById<View>(R.id.btnComicWeb).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        waitUntil("the history") { screen.findViewById<RecyclerView>(R.id.rvHistory).adapter?.itemCount == 1 }
    }
}
