/*
 * Exercises the main screen's bookshelf tab against a fresh stub server per test. The server's
 * tables hold the reader's data, keyed by the user id 101 that signIn uses. In shelves, each comic
 * id maps to whether its alerts are on; unlockedChapters lists bought chapters, and historyViews
 * holds the reading history. A test fills the tables and opens the tab by its tag. It then waits
 * either on what the screen shows or on what the server's tables hold after a tap; shelf() reads
 * the grid's titles in order.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The bookshelf tab of the main screen: a signed-in reader's shelves, and the sign-in offer to a guest. */
@RunWith(AppTestRunner::class)
class BookshelfTabTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // The server reports the app's own version as the current version of the COMICS_102 entry.
        server.table("appVersions").getAsJsonObject("COMICS_102").addProperty("version", AppConfig.appVersion)
    }

    @After
    fun stop() {
        // The sign-out happens before the server stops.
        signOut()
        server.stop()
    }

    /** Opens the main screen and the tab the app names [tag]. */
    private fun openTab(tag: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // The tab is matched by its tag, scrolled into view and tapped.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == main.getString(tag) }.view)
        return main
    }

    @Test
    fun theShelfListsTheReadersFavouritesAndTheirPurchasedComics() {
        server.signIn("101")
        // Comic 5002 goes on reader 101's shelf.
        server.table("shelves").add("101", JsonObject().apply { addProperty("5002", true) })
        // One unlocked chapter puts its comic on the purchased list.
        server.table("unlockedChapters").add("101", JsonArray().apply { add("500102") })
        val main = openTab(R.string.nav_favorite)
        // findText searches all of the window's views for the text.
        waitUntil("the favourite comic") { main.window.decorView.findText("Paper Dragons") != null }

        // Switches to the purchased list.
        tap(main.findViewById(R.id.llPurchased))
        waitUntil("the purchased comic") { main.window.decorView.findText("Moonlit Harbor") != null }
    }

    /** The titles of the shown shelf, in the grid's order. */
    private fun MainActivity.shelf(): List<String> {
        // While the grid is not there yet, the empty list keeps the wait polling.
        val grid = findViewById<View>(R.id.flBookshelf).findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        // Only laid-out children count, and a child with no title view is skipped.
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.tvComicTitle)?.text?.toString() }
    }

    @Test
    fun theLatestTabPutsTheComicUpdatedLastFirstAndABellSwitchesItsAlerts() {
        server.signIn("101")
        // Paper Dragons went on the shelf first, with alerts; Moonlit Harbor was updated last.
        server.table("shelves").add("101", JsonParser.parseString("""{"5002": true, "5001": false}"""))
        val main = openTab(R.string.nav_favorite)
        waitUntil("the favourites") { main.shelf() == listOf("Paper Dragons", "Moonlit Harbor") }

        var row: View = main.window.decorView.findText("Moonlit Harbor")!!
        // Walks up from the title to the view that holds the row's bell.
        while (row.findViewById<View>(R.id.ivNotification) == null) row = row.parent as View
        tap(row.findViewById(R.id.ivNotification))
        // The tap turns alerts on for comic 5001 on the server.
        waitUntil("the alerts on") { server.table("shelves").getAsJsonObject("101").get("5001").asBoolean }

        tap(main.findViewById(R.id.llLastUpdate))
        // Sorting by last update puts Moonlit Harbor, updated last, before Paper Dragons.
        waitUntil("the comic updated last first") { main.shelf() == listOf("Moonlit Harbor", "Paper Dragons") }
    }

    @Test
    fun theHistoryPageListsWhatTheReaderReadAndDeletesTheChosenComic() {
        server.signIn("101")
        val main = openTab(R.string.nav_favorite)
        // The shelf's own tab bar has three pages; the second, at index 1, is the history.
        waitUntil("the shelf's pages") { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 3 }
        tap(main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        waitUntil("the history") { main.window.decorView.findText("Paper Dragons") != null && main.window.decorView.findText("Moonlit Harbor") != null }

        // The delete icon turns on selection, which shows a checkbox on each row.
        tap(main.findViewById(R.id.ivBookshelfDelete))
        // Looks the box up afresh on each call, since the rows can be laid out again; returns null
        // while the title is not shown.
        fun box(): View? {
            var row: View = main.window.decorView.findText("Paper Dragons") ?: return null
            while (row.findViewById<View>(R.id.ivCheckBox) == null) row = row.parent as View
            return row.findViewById(R.id.ivCheckBox)
        }
        // isShown holds only when the box and all of its parents are visible.
        waitUntil("the selection boxes") { box()?.isShown == true }
        tap(box()!!)
        tap(main.findViewById(R.id.tvSubmit))
        // The server's history for reader 101 loses comic 5002, which leaves one entry.
        waitUntil("the comic off the history") { server.table("historyViews").getAsJsonArray("101").none { it.asJsonObject.get("contentId").asInt == 5002 } }
        assertEquals(1, server.table("historyViews").getAsJsonArray("101").size())
        waitUntil("the row gone") { main.window.decorView.findText("Paper Dragons") == null }
        // Out of the selection again, the page keeps the shelf's own header, not the screen's toolbar.
        waitUntil("the selection closed") { !main.findViewById<View>(R.id.cvConfirm).isShown }
        assertFalse(main.findViewById<View>(R.id.clToolbar).isShown)
    }

    @Test
    fun aGuestIsOfferedTheSignIn() {
        // A guest's bookshelf tab has its own tag.
        val main = openTab(R.string.nav_bookshelf_no_login)
        // The sign-in button is awaited because it is not in place when the tap returns.
        waitUntil("the sign-in offer") { main.findViewById<View>(R.id.loginButton) != null }
        tap(main.findViewById(R.id.loginButton))
        // The sign-in screen is started from the main activity.
        assertEquals(MainLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
