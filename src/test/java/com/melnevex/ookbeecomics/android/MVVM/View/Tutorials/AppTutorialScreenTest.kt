package com.melnevex.ookbeecomics.android.MVVM.View.Tutorials

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The app tutorials, opened by the app's obcom://tutorial link: a tutorial's pages and the reward of its last one. */
@RunWith(AppTestRunner::class)
class AppTutorialScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var screen: ActivityController<AppTutorialActivity>

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://tutorial")
        // The screen is built from the intent the link started, so the test goes through the same
        // route as the app.
        screen = Robolectric.buildActivity(AppTutorialActivity::class.java, shadowOf(from).nextStartedActivity).setup()
    }

    @After
    fun stop() {
        screen.pause().stop().destroy()
        signOut()
        server.stop()
    }

    private fun shows(text: String) = screen.get().window.decorView.findText(text) != null

    /**
     * Reads user 101's star count straight from the server's balances table, so the tests compare
     * server-side values, not what the screen shows.
     */
    private fun stars() = server.table("balances").getAsJsonObject("101").get("star").asInt

    private fun openRewardPage(): TextView {
        waitUntil("the tutorials") { shows("Daily check-in") && shows("Reading offline") }
        tap(screen.get().window.decorView.findText("Daily check-in")!!.row())
        waitUntil("the first page") { shows("Check in every day.") }
        // One tap on next moves from the first page to the reward page, so this tutorial has two
        // pages.
        tap(screen.get().findViewById(R.id.ivNext))
        waitUntil("the reward page") { shows("Claim 5 stars.") && shows("Claim") }
        // The returned view is the claim control that both tests tap.
        return screen.get().findViewById(R.id.tvReward)
    }

    @Test
    fun aTutorialIsReadPageByPageAndItsRewardIsClaimedOnce() {
        val before = stars()
        val reward = openRewardPage()
        // Opening the pages is recorded on the server before any claim, as key 81 under user 101
        // in tutorialRead.
        waitUntil("the read mark") { server.table("tutorialRead").getAsJsonObject("101")?.has("81") == true }

        tap(reward)
        waitUntil("the stars") { stars() == before + 5 }
        waitUntil("the reward dialog") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("5 stars") != null }
        // After a claim the button shows the received string and is disabled, so it cannot be
        // claimed a second time.
        waitUntil("the claimed reward") { reward.text.toString() == app.getString(R.string.received) && !reward.isEnabled }
    }

    @Test
    fun aRewardClaimedMeanwhileShowsTheServersMessageAndGivesNothing() {
        val before = stars()
        val reward = openRewardPage()
        // The server marks 812 as claimed for user 101 after the reward page has opened but before
        // the tap. The screen therefore still offers the claim and only learns of it from the
        // server's reply.
        server.table("tutorialRewards").add("101", com.google.gson.JsonObject().apply { addProperty("812", true) })

        tap(reward)
        waitUntil("the failure dialog") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("The reward has been claimed already") != null }
        // The refused claim leaves the star balance exactly where it started.
        assertEquals(before, stars())
    }
}
