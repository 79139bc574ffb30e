package com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw

import belrevio.LuckyDrawDataSource
import com.melnevex.ookbeecomics.android.laterPageOffline
import org.koin.core.context.GlobalContext
import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import balance.BalanceManager
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.Fragment.LuckyDrawDetailFragment
import com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.Fragment.LuckyDrawFragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tapLaidOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * The lucky draw, opened by the app's obcom://luckydraw link: its tabs list the draws, a draw's
 * detail joins it (with contact details) or exchanges stars for a reward.
 */
@RunWith(AppTestRunner::class)
class LuckyDrawScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var screen: LuckyDrawActivity

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // The main screen reads the balance once, at its start.
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting here fixes the starting balance at 15, which every star count below subtracts
        // from.
        waitUntil("the star balance") { BalanceManager.getInstance().starBalanceNoComma == "15" }
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://luckydraw")
        // The link only records an intent on the main screen; the activity is built from that
        // recorded intent.
        screen = Robolectric.buildActivity(LuckyDrawActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /**
     * Reads the server's own balance table, so it shows what the backend charged, not what the
     * screen shows.
     */
    private fun stars() = server.table("balances").getAsJsonObject("101").get("star").asInt

    /**
     * The host's primary navigation fragment is the current destination; the !! throws before one
     * exists, which waitUntil counts as not yet.
     */
    private fun shown(): Fragment =
        (screen.supportFragmentManager.findFragmentById(R.id.nav_host_lucky_draw) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The list of the tab at [position], once it holds [count] draws. */
    private fun tab(position: Int, count: Int): RecyclerView {
        var list: RecyclerView? = null
        waitUntil("$count draws in tab $position") {
            // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id; a
            // page not created yet throws and the wait keeps polling.
            list = (shown() as LuckyDrawFragment).childFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById(R.id.rvItemList)
            list!!.adapter!!.itemCount == count
        }
        // The last list found inside the wait is the one whose count matched.
        return list!!
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Opens the draw at [row] of the "all" tab. */
    private fun openDetail(row: Int) {
        // The stub's "all" tab holds five draws: row 0 is Phone draw, 1 an exchange, 3 an
        // announcement and 4 Console draw.
        val list = tab(0, 5)
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null for rows
        // not laid out.
        list.scrollToPosition(row)
        waitUntil("row $row laid out") { list.findViewHolderForAdapterPosition(row) != null }
        tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
        // The destination can change before its view exists; the detail's ids are looked up on the
        // screen right after this.
        waitUntil("the detail") { shown() is LuckyDrawDetailFragment && shown().view != null }
    }

    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Before any dialog exists the latest dialog may be null, which yields false and lets a wait
     * keep polling.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.isShowing == true && dialogView().findText(text) != null

    private fun fillDetails(email: String) {
        // Fills the contact dialog that the submit opens; only the email varies, to test its
        // check.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.nameEditText).setText("Reader One")
        dialog.findViewById<EditText>(R.id.phoneEditText).setText("0800000000")
        dialog.findViewById<EditText>(R.id.emailEditText).setText(email)
    }

    @Test
    fun eachTabListsItsKindOfDraws() {
        tab(0, 5)
        waitUntil("the balance") { text(R.id.tvStarBalance) == "15" }
        screen.findViewById<TabLayout>(R.id.tabLayout).apply {
            // The tab titles are bound later; tapping earlier would fail tap's check for a word or
            // image.
            waitUntil("the tab titles") { getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tvTabTitle).text == app.getString(R.string.draw) }
            tap(getTabAt(2)!!.view)
        }
        // The stub holds two draws for tab 2 and one for tab 3.
        tab(2, 2)
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.view)
        tab(3, 1)
    }

    /** Flung past its top and its end, the list stops at its edges and still opens a draw. */
    @Test
    fun aListFlungToItsEdgesStaysUsable() {
        val list = tab(0, 5)
        // Flings up past the top, down past the end, then up again; two seconds of clock let each
        // fling run out.
        for (velocity in listOf(-8000, 8000, -8000)) {
            list.fling(0, velocity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Not scrolling further up means the list is back at its first row.
        assertFalse(list.canScrollVertically(-1))
        openDetail(0)
    }

    @Test
    fun anAnnouncementShowsWithoutTheSubmitBar() {
        openDetail(3)
        assertEquals("November winners", text(R.id.tvEventName))
        assertEquals(app.getString(R.string.announcement), text(R.id.tvTitle))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bottomBar).visibility)
    }

    @Test
    fun joiningADrawTakesItsStarsOnceWithTheDetailsGiven() {
        openDetail(0)
        assertEquals("Phone draw", text(R.id.tvEventName))
        val submit = screen.findViewById<TextView>(R.id.tvSubmit)
        // The terms are not accepted yet.
        assertFalse(submit.isEnabled)
        // Accepting the terms is what enables the submit.
        tap(screen.findViewById(R.id.ivCheck))
        assertTrue(submit.isEnabled)
        tap(submit)

        // A wrong email is marked and nothing is sent.
        fillDetails("reader@")
        val dialog = ShadowDialog.getLatestDialog()
        tapLaidOut(dialog.findViewById(R.id.rememberCheckImage))
        tapLaidOut(dialog.findViewById(R.id.submitText))
        // The field carries the error and the dialog stays open, so a wrong email sends no
        // request.
        assertEquals(app.getString(R.string.invalid_email), dialog.findViewById<EditText>(R.id.emailEditText).error.toString())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.emailEditText).setText("reader@example.com")
        tapLaidOut(dialog.findViewById(R.id.submitText))
        waitUntil("the result") { dialogShows("You have joined Phone draw") }
        assertNotNull(dialogView().findText(app.getString(R.string.congratulation)))
        // Phone draw costs ten stars: 15 − 10 = 5.
        assertEquals(5, stars())
        // Entries are keyed by the draw's id, then by the account.
        assertEquals("Reader One", server.table("luckyDrawEntries").getAsJsonObject("901").getAsJsonObject("101").get("name").asString)
        waitUntil("the new balance") { text(R.id.tvStarBalance) == "5" }

        // The five stars left are too few to join again: the balance checked is the one after spending.
        ShadowDialog.getLatestDialog().dismiss()
        tap(submit)
        assertTrue(dialogShows(app.getString(R.string.not_enough_star)))
        // Two submits but one join request: the second stopped at the balance check.
        assertEquals(1, server.log.count { it.contains("/join/") })
    }

    /** Stars earned after the main screen read the balance count for the draw the detail shows. */
    @Test
    fun starsEarnedAfterTheMainScreenStartedJoinADraw() {
        // Raised only on the server, after the main screen read 15; the detail must read the
        // balance anew to show 60.
        server.table("balances").getAsJsonObject("101").addProperty("star", 60)
        openDetail(4)
        waitUntil("the balance") { text(R.id.tvStarBalance) == "60" }
        tap(screen.findViewById(R.id.ivCheck))
        tap(screen.findViewById(R.id.tvSubmit))
        fillDetails("reader@example.com")
        tapLaidOut(ShadowDialog.getLatestDialog().findViewById(R.id.submitText))
        waitUntil("the result") { dialogShows("You have joined Console draw") }
        // Console draw costs fifty stars: 60 − 50 = 10.
        assertEquals(10, stars())
    }

    @Test
    fun anExchangeSpendsStarsOnTheRewardsStockAndShowsItsLink() {
        openDetail(1)
        tap(screen.findViewById(R.id.ivCheck))
        tap(screen.findViewById(R.id.tvSubmit))
        // The exchange confirm shows a cost of five stars, so 15 − 5 leaves the 10 checked below.
        assertEquals("5", dialogView().findViewById<TextView>(R.id.tvStarAmount).text.toString())
        tapLaidOut(dialogView().findViewById(R.id.tvSubmit))
        waitUntil("the reward's page") { ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.webView) != null }
        assertEquals("https://www.comics.example/luckydraw/902/reward",
            shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(10, stars())
        // The exchanged draw is the second entry of the luckyDraws table, and its stock falls to
        // zero.
        assertEquals(0, server.db.getAsJsonArray("luckyDraws")[1].asJsonObject.get("stock").asInt)
    }

    /** A tab whose draws the server fails to send stops loading and shows its empty view. */
    @Test
    fun aTabWhoseListFailsStopsLoading() {
        tab(0, 5)
        // Without its table the server answers the next list with an error.
        synchronized(server) { server.db.remove("luckyDraws") }
        screen.findViewById<TabLayout>(R.id.tabLayout).apply {
            waitUntil("the tab titles") { getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tvTabTitle).text == app.getString(R.string.draw) }
            // The screen reopens its last tab shortly after it starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Tapping after the reopen keeps the delayed reopen from switching the tab away again.
            tap(getTabAt(2)!!.view)
        }
        waitUntil("tab 2's empty view") {
            val view = (shown() as LuckyDrawFragment).childFragmentManager.findFragmentByTag("f2")!!.requireView()
            view.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE && view.findViewById<View>(R.id.ivLoading).visibility == View.GONE
        }
        // The failed list is the one fetched from this path, as the request log records.
        assertTrue(server.log.contains("GET /api/luckydraw/widgets/activity"))
    }

    @Test
    fun aLaterPageOfDrawsThatFailsToLoadEndsTheList() {
        // laterPageOffline asks the source for rows 10 to 19 with the backend unreachable; an
        // empty answer ends the list instead of leaving it loading.
        assertEquals(emptyList<Any>(), laterPageOffline(GlobalContext.get().koin.get<LuckyDrawDataSource>()))
    }

    @Test
    fun tooFewStarsSendNothing() {
        // Console draw's fifty stars exceed the starting fifteen.
        openDetail(4)
        tap(screen.findViewById(R.id.ivCheck))
        tap(screen.findViewById(R.id.tvSubmit))
        assertTrue(dialogShows(app.getString(R.string.not_enough_star)))
        // Neither a join request reaches the server nor does the balance change.
        assertFalse(server.log.any { it.contains("/join/") })
        assertEquals(15, stars())
    }
}
