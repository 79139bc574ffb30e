package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection

import app.contest.paging.ContestDataSource
import org.koin.core.context.GlobalContext
import com.melnevex.ookbeecomics.android.laterPageOffline
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters.CollectRewardAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tap
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.modules.CheckInActivity.CheckInActivity
import com.melnevex.ookbeecomics.android.tapScrolled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import stubserver.StubServer

/** The event's item collection, opened on its rewards by the app's obcom://rewardcollection link. */
@RunWith(AppTestRunner::class)
class ItemCollectionScreenTest {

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

    /** The collect tab's list (the event tab's list of rewards has the same id). */
    private fun rewardList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is CollectRewardAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rewardList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRewardIsRedeemedForTheItemsHeldAndTheRewardsLeftFollowTheItemsLeft() {
        // A second ten-snowflake reward: after the first, the two snowflakes left are too few for it.
        val rewards = server.db.getAsJsonObject("itemCollection").getAsJsonArray("rewards")
        rewards.add(rewards[0].deepCopy().asJsonObject.apply { addProperty("id", 83); addProperty("name", "Ten more stars") })
        server.signIn("101")
        val before = stars("101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://rewardcollection")
        val screen = Robolectric.buildActivity(ItemCollectionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // Twelve snowflakes held: ten stars for ten of them can be claimed, fifty stars for forty can't.
        // The collect tab slides in as the screen opens: its rows are bound before it stands whole in the window.
        val seen = Rect()
        fun settled(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position) != null && list.getGlobalVisibleRect(seen) && seen.width() == list.width
        waitUntil("the rewards on the settled collect tab") { settled(rewardList(screen.window.decorView)!!, 2) }
        // The list is looked up anew each time: the event read again builds the tabs anew.
        val row = { position: Int -> rewardList(screen.window.decorView)!!.findViewHolderForAdapterPosition(position)!!.itemView }
        val submit = { position: Int -> row(position).findViewById<View>(R.id.tvSubmit) }
        assertFalse(submit(1).isEnabled)
        assertTrue(submit(2).isEnabled)
        tapScrolled(submit(0))

        waitUntil("the reward's stars") { stars("101") == before + 10 }
        waitUntil("the reward marked received") {
            row(0).findViewById<View>(R.id.tvReceived).visibility == View.VISIBLE
        }
        assertEquals(2, server.table("itemCollectionUsers").getAsJsonObject("101").get("items").asInt)
        waitUntil("the other ten-snowflake reward off") { !submit(2).isEnabled }
        assertEquals("x2", screen.findViewById<TextView>(R.id.tvAmount).text.toString())

        // History: the claim's row, newest first, is dated today.
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        // The row's day as the app writes it: Thai, on Android's Gregorian calendar (the JVM's Thai one is Buddhist).
        val today = SimpleDateFormat("dd MMM yyyy", Locale("th", "TH")).apply { calendar = GregorianCalendar() }.format(Date())
        waitUntil("the claim's row dated today") {
            val history = screen.findViewById<RecyclerView>(R.id.rvHistory).findViewHolderForAdapterPosition(0)!!.itemView
            history.findViewById<TextView>(R.id.tvDescription).text == rewards[0].asJsonObject.get("name").asString &&
                history.findViewById<TextView>(R.id.tvDate).text.startsWith(today)
        }

        // How to collect: an activity's Go opens its screen.
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view)
        val activities = { screen.findViewById<RecyclerView>(R.id.rvActivities) }
        waitUntil("the settled how-to-collect tab") { settled(activities(), 0) }
        tapScrolled(activities().findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tvGo))
        assertEquals(CheckInActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // The rewards' strip ends in its see-more cell, which opens the collection's rules.
        val strip = (activities().parent as View).findViewById<RecyclerView>(R.id.rvReward)
        val last = strip.adapter!!.itemCount - 1
        strip.scrollToPosition(last)
        waitUntil("the see-more cell") { strip.findViewHolderForAdapterPosition(last) != null }
        tapScrolled(strip.findViewHolderForAdapterPosition(last)!!.itemView)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_collection_items) as NavHostFragment
        assertEquals(R.id.webViewFragment2, host.navController.currentDestination!!.id)
    }

    @Test
    fun aHistoryTheServerFailsToSendStopsLoadingOnItsEmptyView() {
        // The user's record without its history: the server answers the history with an error.
        server.table("itemCollectionUsers").add("101", JsonObject().apply { addProperty("items", 12); add("received", JsonArray()) })
        server.signIn("101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://rewardcollection")
        val screen = Robolectric.buildActivity(ItemCollectionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        waitUntil("the history tab's title") { screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.customView?.findViewById<TextView>(R.id.tvTitle)?.text?.isNotEmpty() == true }
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        waitUntil("the history's empty view") {
            val page = screen.findViewById<RecyclerView>(R.id.rvHistory).parent as View
            page.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE && page.findViewById<View>(R.id.ivLoading).visibility == View.GONE
        }
        assertTrue(server.log.any { it.startsWith("GET /api/activity/101/app/COMICS_102/itemcollection/history/") })
    }

    @Test
    fun aLaterPageOfRewardHistoryThatFailsToLoadEndsTheList() {
        assertEquals(emptyList<Any>(), laterPageOffline(GlobalContext.get().koin.get<ContestDataSource>()))
    }
}
