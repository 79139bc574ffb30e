/*
 * A Robolectric test that selects the main screen's latest-updates tab and checks its order and
 * tile navigation. Unlike the class-wide servers elsewhere, a fresh stub server starts before each
 * test and stops after it, so no catalog changes or log entries carry over. The test finds the tab
 * by its tag, scrolls the tab bar to it, and waits until the latest fragment has a view. It then
 * reads titles by binding adapter positions into fresh holders and taps a laid-out tile.
 */
package com.melnevex.ookbeecomics.android.modules.comics.comiclatest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The main screen's latest-updates tab: the comics most recently updated first. */
@RunWith(AppTestRunner::class)
class LatestTabTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theLatestTabListsTheComicsMostRecentlyUpdatedFirst() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // Tab 4 is identified by its tag matching the latest-fragment string resource, so a
        // reordered tab bar fails here first.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nav_comic_lastest_fragment), tabs.getTabAt(4)!!.tag)
        // The tab lies past the window's right edge: the bar scrolls to it.
        tapScrolled(tabs.getTabAt(4)!!.view)
        waitUntil("the latest tab") { main.supportFragmentManager.fragments.any { it is ComicsLatestFragment && it.view != null } }
        val latest = main.supportFragmentManager.fragments.first { it is ComicsLatestFragment }.requireView()
        // This tab hides the filter bar that the category gallery shows.
        assertEquals(View.GONE, latest.findViewById<View>(R.id.filterLayout).visibility)

        val grid = latest.findViewById<RecyclerView>(R.id.rvGallery)
        // The adapter holds four items, but only positions 0 to 2 are bound as type-1 tiles below.
        waitUntil("the comics") { grid.adapter!!.itemCount == 4 }
        val titles = (0 until 3).map { position ->
            val tile = grid.adapter!!.createViewHolder(grid, 1)
            grid.adapter!!.bindViewHolder(tile, position)
            tile.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
        // The most recently updated comic comes first.
        assertEquals(listOf("Salt Road", "Moonlit Harbor", "Paper Dragons"), titles)
        // A tile, as the tab shows it, opens its comic.
        waitUntil("the tiles laid out") { grid.findViewHolderForAdapterPosition(2) != null }
        tapRow(grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.title))
        // Position 2 is Paper Dragons, which opens comic 5002.
        assertEquals("5002", shadowOf(main).nextStartedActivity.getStringExtra("ID_KEY"))
    }
}
