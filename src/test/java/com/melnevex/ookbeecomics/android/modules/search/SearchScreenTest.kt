/*
 * Tests the search screen as a user reaches it. openFromHome builds the main screen, picks its
 * home tab, taps the search bar and replays the started intent into a real SearchActivity. send
 * types a keyword and fires the keyboard's search action. hits opens a result tab and binds each
 * hit row to read its title. A fresh stub server answers for each test.
 */
package com.melnevex.ookbeecomics.android.modules.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.drawFrames
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems.CollectionItemsActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The search screen, opened from the home tab's search bar: its tags, a keyword's hits per type, a hit opening its screen. */
@RunWith(AppTestRunner::class)
class SearchScreenTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    /** The search screen opened with the intent the search bar of the main screen's home tab starts. */
    private fun openFromHome(): SearchActivity {
        // Taken through create, start and resume so that its tab layout exists before it is read.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // The home tab is found by its tag rather than its position and tapped through
        // tapScrolled; first() fails the test if no tab has that tag.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(R.string.nav_home) }.view)
        // Idling the main looper lets the tab switch commit the home fragment before it is looked
        // up under the same tag.
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_home))!!
        tap(home.requireView().findViewById(R.id.clSearch))
        // The start is read from the application's shadow and replayed into a real SearchActivity.
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun send(search: SearchActivity, keyword: String) {
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText(keyword)
        // Sends the same action the keyboard's search key sends, which is what runs the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Runs the queued main-thread work so the pager is set up before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The titles of the hits on the results tab at [position], once [count] are there. */
    private fun hits(search: SearchActivity, position: Int, count: Int): Pair<RecyclerView, List<String>> {
        val pager = search.findViewById<ViewPager>(R.id.vpSearch)
        // Taps the tab header as a reader would, then draws frames so the pager lays out that
        // page.
        tap(search.findViewById<TabLayout>(R.id.tabSearch).getTabAt(position)!!.view)
        drawFrames(pager)
        // instantiateItem gives back the page fragment for that position, which holds the tab's
        // list.
        val page = pager.adapter!!.instantiateItem(pager, position) as Fragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // One row more than the hits: the footer.
        waitUntil("$count hits") { (list.adapter?.itemCount ?: 0) == count + 1 }
        val adapter = list.adapter!!
        // Rows are created and bound by hand instead of read from the screen, so hits below the
        // visible area are counted too.
        return list to (0 until count).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.tv_title_search_item).text.toString()
        }
    }

    @Test
    fun aKeywordListsItsHitsPerTypeAndAHitOpensItsScreen() {
        val search = openFromHome()
        val tags = search.findViewById<RecyclerView>(R.id.rvTags)
        waitUntil("the tags") { tags.adapter?.itemCount == 2 }

        // A blank keyword searches nothing.
        send(search, "   ")
        // A keyword of spaces leaves the pager without an adapter, so no result tabs are made.
        assertNull(search.findViewById<ViewPager>(R.id.vpSearch).adapter)

        send(search, "r")
        // Five result tabs; tab 0 lists every type together and tab 4 only blogs.
        assertEquals(5, search.findViewById<ViewPager>(R.id.vpSearch).adapter!!.count)
        // Every type, the mature River Kites left out for a reader who does not show mature content.
        assertEquals(listOf("Moonlit Harbor", "Paper Dragons", "Salt Road", "Village Lanterns", "Reader One", "Writer Two", "Drawing hands"),
            hits(search, 0, 7).second)
        val (blogs, titles) = hits(search, 4, 1)
        assertEquals(listOf("Drawing hands"), titles)
        // Tapping the single blog hit must open BlogDetailActivity with blog id 301 under
        // blogIdKey.
        tap(blogs.findViewHolderForAdapterPosition(0)!!.itemView)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BlogDetailActivity::class.java.name, started.component!!.className)
        assertEquals("301", started.getStringExtra(BlogDetailActivity.blogIdKey))
    }

    @Test
    fun aKeywordWithNoHitSaysSo() {
        val search = openFromHome()
        send(search, "zzz")
        val pager = search.findViewById<ViewPager>(R.id.vpSearch)
        val page = (pager.adapter!!.instantiateItem(pager, 0) as Fragment).requireView()
        // Waits until the empty-state layout is actually on screen, then expects the
        // search_no_result text on the first tab's page.
        waitUntil("the empty state") { page.findViewById<View>(R.id.emptyStateLayout).isShown }
        assertNotNull(page.findText(app.getString(R.string.search_no_result)))
    }

    @Test
    fun aTagOpensItsLink() {
        val search = openFromHome()
        val tags = search.findViewById<RecyclerView>(R.id.rvTags)
        waitUntil("the tags") { tags.adapter?.itemCount == 2 }
        // Idling lets the tag list lay out its rows so the holder at position 1 exists.
        shadowOf(Looper.getMainLooper()).idle()
        val tag = tags.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Slice of life", tag.findViewById<TextView>(R.id.tv_tag_item).text.toString())
        tap(tag)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CollectionItemsActivity::class.java.name, started.component!!.className)
        // The tag opens CollectionItemsActivity with collection id 72 under the collection_id key.
        assertEquals("72", started.getStringExtra(app.getString(R.string.collection_id)))
    }
}
