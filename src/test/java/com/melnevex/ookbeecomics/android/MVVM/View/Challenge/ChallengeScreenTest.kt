/*
 * Opens the challenge screen from its link for signed-in user 101 and works through its groups and
 * claims against the server's tables. start follows the link through ActivityNavigate, checks that
 * it starts ChallengeActivity and waits for both group headers; stop tears the screen down before
 * signing out. submitOf finds a challenge's button by climbing from its text to the nearest
 * ancestor that holds a tvSubmit, and tapScrolledRow brings that button fully on screen before
 * tapping. Claims and star balances are read from the server's challengeClaims and balances
 * tables, keyed by the user id.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Challenge

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ChallengeDialog
import com.google.gson.JsonPrimitive
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.tapLaidOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The challenge list opened from its link, its groups, and the rewards claimed from the stand-in backend. */
@RunWith(AppTestRunner::class)
class ChallengeScreenTest {

    private lateinit var server: StubServer
    /**
     * Kept as a controller so stop can run pause, stop and destroy on the same screen.
     */
    private lateinit var screen: ActivityController<ChallengeActivity>

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // As ActivityNavigate follows the challenge link.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://challenge", "Home", "7")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ChallengeActivity::class.java.name, intent.component!!.className)
        screen = Robolectric.buildActivity(ChallengeActivity::class.java, intent).setup()
        // Both headers must show before any test runs, because the groups come from the server
        // after setup returns.
        waitUntil("the groups") { shows("Reading week") && shows("Follow us") }
    }

    @After
    fun stop() {
        screen.pause().stop().destroy()
        signOut()
        server.stop()
    }

    private fun shows(text: String) = screen.get().window.decorView.findText(text) != null

    private fun submitOf(challenge: String): TextView {
        // Walking up from the challenge's text stops at the first ancestor that contains a
        // tvSubmit, which is that challenge's own row; climbing further could reach another row's
        // button first.
        var row = screen.get().window.decorView.findText(challenge)!!.parent as View
        while (row.findViewById<View>(R.id.tvSubmit) == null) row = row.parent as View
        return row.findViewById(R.id.tvSubmit)
    }

    /** Scrolls the groups' list until [view] shows in full, then taps it. */
    private fun tapScrolledRow(view: View) {
        val list = screen.get().findViewById<RecyclerView>(R.id.rvChallengeGroup)
        val seen = android.graphics.Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen, and a visible
        // height below the view's height means it is cut off; either way the list is scrolled.
        if (!view.getGlobalVisibleRect(seen) || seen.height() < view.height) {
            val where = IntArray(2).also { view.getLocationInWindow(it) }[1]
            // Scrolls by the view's window y less half the list's height, which brings it near the
            // middle of a list at the window's top: a view at y 1500 in a 1000-pixel list scrolls
            // by 1000.
            list.scrollBy(0, where - list.height / 2)
        }
        tapLaidOut(view)
    }

    /**
     * Null until the server has recorded a claim for user 101, hence the safe calls in the waits.
     */
    private fun claimed() = server.table("challengeClaims").getAsJsonArray("101")

    /**
     * The challenges stay hidden until their group's header is tapped; the star balance of 15 is
     * the figure the later checks add to.
     */
    @Test
    fun aReachedChallengeOfAnOpenedGroupIsClaimedForItsStars() {
        // Two groups of challenges and the banner of the top-up.
        assertEquals(3, screen.get().findViewById<RecyclerView>(R.id.rvChallengeGroup).adapter!!.itemCount)
        waitUntil("the star balance") { screen.get().findViewById<TextView>(R.id.tvStarBalance).text.toString() == "15" }
        assertFalse(shows("Read 3 chapters"))

        tapRow(screen.get().window.decorView.findText("Reading week")!!)
        waitUntil("the group's challenges") { shows("Read 3 chapters") && shows("Read 10 chapters") }
        assertEquals("4/10", screen.get().window.decorView.findText("4/10")!!.text.toString())
        assertEquals("Read now", submitOf("Read 10 chapters").text.toString())

        tapScrolledRow(submitOf("Read 3 chapters"))
        // Once the server records challenge 11, its 20-star reward moves the balance from 15 to
        // 35.
        waitUntil("the claim") { claimed()?.contains(JsonPrimitive(11)) == true }
        waitUntil("the reward dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text?.toString() == "20 stars received" }
        assertEquals(35, server.table("balances").getAsJsonObject("101").get("star").asInt)
        waitUntil("the row marked received") { submitOf("Read 3 chapters").text.toString() == "Received" }
        // A received reward leaves the row's button disabled, so that row offers no second claim.
        assertFalse(submitOf("Read 3 chapters").isEnabled)
    }

    @Test
    fun theTopUpBannerOpensTheTopUp() {
        tapScrolledRow(screen.get().findViewById(R.id.ivBanner))
        assertEquals(CoinShopActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
    }

    /**
     * The claim is written on the server after the group is shown, so the row still offers the
     * reward and the refusal can only come from the server's answer; the balance stays at 15.
     */
    @Test
    fun aRewardTakenMeanwhileIsRefusedWithTheServersMessage() {
        tapRow(screen.get().window.decorView.findText("Reading week")!!)
        waitUntil("the group's challenges") { shows("Read 3 chapters") }
        // Claimed on another device after the list was loaded.
        server.table("challengeClaims").add("101", com.google.gson.JsonArray().apply { add(11) })

        tapScrolledRow(submitOf("Read 3 chapters"))
        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Reward received already") != null }
        assertEquals(15, server.table("balances").getAsJsonObject("101").get("star").asInt)
    }

    /**
     * The first tap on the follow button reports progress for challenge 21 and opens the page's
     * link; the same button then reads "Get reward" and a second tap claims it, after which the
     * header closes the group.
     */
    @Test
    fun aFollowedPageMakesTheSocialChallengeClaimable() {
        tapRow(screen.get().window.decorView.findText("Follow us")!!)
        waitUntil("the social challenge") { shows("Follow our page") }
        assertEquals("Follow", submitOf("Follow our page").text.toString())

        tapScrolledRow(submitOf("Follow our page"))
        waitUntil("the follow reported") { server.table("challengeProgress").getAsJsonObject("101").has("21") }
        assertEquals("https://social.example/reader", shadowOf(screen.get()).nextStartedActivity.dataString)
        assertEquals("Get reward", submitOf("Follow our page").text.toString())

        tapScrolledRow(submitOf("Follow our page"))
        waitUntil("the claim") { claimed()?.contains(JsonPrimitive(21)) == true }
        assertEquals(20, server.table("balances").getAsJsonObject("101").get("star").asInt)
        // The group's header closes it again.
        tapRow(screen.get().window.decorView.findText("Follow us")!!)
        waitUntil("the group closed") { !shows("Follow our page") }
    }

    /**
     * The dialog's Go button starts a new ChallengeActivity, which must open with only the "Follow
     * us" group expanded; finally destroys this second screen even when a check fails, because
     * stop only destroys the first.
     */
    @Test
    fun theCompletedChallengeDialogOpensTheListWithItsGroupOpen() {
        ChallengeDialog.show(screen.get(), "Follow us", "", 2) {}
        tapLaidOut(ShadowDialog.getLatestDialog().findViewById(R.id.tvGo))
        val opened = Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
        try {
            waitUntil("the open group") { opened.get().window.decorView.findText("Follow our page") != null }
            assertTrue(opened.get().window.decorView.findText("Read 3 chapters") == null)
        } finally {
            opened.pause().stop().destroy()
        }
    }
}
