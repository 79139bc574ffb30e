/*
 * Opens the main screen's missions tab against a fresh stub server. It checks that the tab's grids
 * fill with what the server serves and that tapping a tile starts the right screen. A test may
 * first sign in as user 101. openBoard then picks the tab by its tag, which differs for a guest;
 * grid waits until an adapter holds the expected count; and tapActivity waits for the tile to be
 * laid out before tapping it. After each test the sign-in is undone and the server stopped.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.LuckyDrawActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.ItemCollectionActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The missions board of the main screen: its activities, special activities and banners; an activity opens its screen. */
@RunWith(AppTestRunner::class)
class MissionBoardTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // A new server starts for every test.
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Signing out comes before the server stops.
        signOut()
        server.stop()
    }

    /** Opens the main screen on its missions tab ([tag]), as a tap on the tab does. */
    private fun openBoard(tag: Int): MissionFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // Each tab carries the text of its string resource as its tag; first throws if no tab has
        // it.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(tag) }
        // The tab strip is scrolled so the tab is on screen before the tap.
        tabs.scrollTo(tab.view.left, 0)
        tap(tab.view)
        // Running the main looper lets the tab's fragment be added, so it can be found by the same
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag(app.getString(tag)) as MissionFragment
    }

    private fun grid(board: MissionFragment, id: Int, count: Int): RecyclerView {
        val list = board.requireView().findViewById<RecyclerView>(id)
        // The label names what was awaited if the wait fails.
        waitUntil("$count activities") { list.adapter?.itemCount == count }
        return list
    }

    /** Taps the tile of the activity at [position] of the grid, scrolled to as a user would. */
    private fun tapActivity(list: RecyclerView, position: Int) {
        // A view holder exists only once its row has been laid out.
        waitUntil("the tile laid out") { list.findViewHolderForAdapterPosition(position) != null }
        tapScrolled(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.imgActivity))
    }

    @Test
    fun theBoardListsItsActivitiesAndAnActivityOpensItsScreen() {
        server.signIn("101")
        val board = openBoard(R.string.nav_daily_mission_fragment)
        // The board serves two receive activities, one spend activity and one special activity.
        val receive = grid(board, R.id.rvReceiveActivity, 2)
        grid(board, R.id.rvSpendActivity, 1)
        val special = grid(board, R.id.rvSpecialActivity, 1)
        // The first receive activity leads to the lucky draw.
        tapActivity(receive, 0)
        assertEquals(LuckyDrawActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The special activity's tile leads to the item collection.
        tapScrolled(special.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivSpecialActivity))
        assertEquals(ItemCollectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGuestTappingAnActivityIsAskedToSignIn() {
        // A guest's missions tab has its own tag.
        val board = openBoard(R.string.nav_mission_no_login)
        tapActivity(grid(board, R.id.rvReceiveActivity, 2), 1)
        // Any tile sends a guest to sign in; this test taps the second one.
        assertEquals(MainLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
