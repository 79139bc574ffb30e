/*
 * Robolectric tests of the home tab's feed pages: menu rows with fewer than four entries, and
 * holders rebound from one row to another. openHome drives the real taps, first on the main
 * screen's home tab and then on the home's inner tab for the page, and fetches that page's
 * fragment from the inner pager. The tests then either read holders the list laid out, or create
 * and bind holders directly through the adapter to act as a recycled holder. Each test starts and
 * stops its own stub server, so a test's homeFeed edits need no undoing.
 */
package com.melnevex.ookbeecomics.android.modules.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.blogs.AllBlogsActivity
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionGroups.CollectionGroupsActivity
import com.melnevex.ookbeecomics.android.modules.home.newhome.NewHomeFragment
import com.melnevex.ookbeecomics.android.modules.home.newhome.adapter.NewHomeAdapter
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.drawFrames
import com.melnevex.ookbeecomics.android.pullToRefresh
import com.melnevex.ookbeecomics.android.tapLaidOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.waitUntil
import home.widget.WidgetHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The home pages' menus of fewer than four entries, and rows shown again by a holder that an earlier row hid things in. */
@RunWith(AppTestRunner::class)
class HomeMenuRowsTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    /** The home tab's page [page], opened as the taps on the main screen's and the home's tabs open it. */
    private fun openHome(page: Int): NewHomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // The main screen's tab is picked by its tag, the nav_home string, not by its position;
        // first throws if no tab carries that tag.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(R.string.nav_home) }.view)
        // Idling lets the work posted by the tap run before the home fragment is looked up by the
        // same tag.
        shadowOf(Looper.getMainLooper()).idle()
        val container = main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_home))!!
        // The inner tab at index page is tapped, and the pager's page at that same index is
        // returned below.
        tapScrolled(container.requireView().findViewById<TabLayout>(R.id.tabMenuBlack).getTabAt(page)!!.view)
        shadowOf(Looper.getMainLooper()).idle()
        val pager = container.requireView().findViewById<ViewPager>(R.id.homeViewPager)
        // The cast expects every inner page to be a NewHomeFragment.
        return pager.adapter!!.instantiateItem(pager, page) as NewHomeFragment
    }

    private fun feed(page: NewHomeFragment, rows: Int): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The wait is on the adapter's item count rather than laid-out children, so rows off
        // screen count too.
        waitUntil("$rows rows") { list.adapter?.itemCount == rows }
        return list
    }

    /** The holder that the list shows at [position]. */
    private inline fun <reified H : WidgetHolder> shown(list: RecyclerView, position: Int): H {
        // The reified type lets the check test the holder's class at run time; a holder of another
        // type at that position keeps the wait going.
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) is H }
        return list.findViewHolderForAdapterPosition(position) as H
    }

    /**
     * This returns the live array held in the server's table, so removing from it changes what the
     * server sends next.
     */
    private fun menu(name: String) = server.table("homeFeed").getAsJsonArray(name)

    @Test
    fun theCreatorsMenuLeftEmptyShowsItsEntriesOnceAfterEachRefreshAndHidesTheSlotsWithoutOne() {
        // The original entries are kept before the menu is emptied, so the loop below can send
        // them back.
        val entries = menu("weclubMenu01")
        // Gson's JsonObject.add replaces an existing member of the same name, so the server now
        // sends an empty menu.
        server.table("homeFeed").add("weclubMenu01", JsonArray())
        val page = openHome(2)
        val list = feed(page, 3)
        assertEquals(View.GONE, shown<WidgetHolder.MenuHolder>(list, 0).viewBinding.rootView.visibility)

        val refresh = page.requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefrash)
        // Three entries, then two: each shows once, not again after the last answer's, and a slot with no entry is hidden.
        for ((count, opens) in listOf(3 to AllBlogsActivity::class.java, 2 to CollectionGroupsActivity::class.java)) {
            // take(count) keeps the first count entries: three on the first pass, then two.
            server.table("homeFeed").add("weclubMenu01", JsonArray().apply { entries.take(count).forEach(::add) })
            var reloaded = false
            // onChanged fires on a whole-data change, which marks the page's reload. The observer
            // is registered before the pull so the change cannot be missed.
            val observer = object : RecyclerView.AdapterDataObserver() { override fun onChanged() { reloaded = true } }
            list.adapter!!.registerAdapterDataObserver(observer)
            // The page asks for the menu twice as it opens; the pull asks once more, 500 ms after the spinner shows.
            val asked = server.log.count { it.endsWith("/weclub/menu01") }
            pullToRefresh(refresh)
            // The baseline is counted just before the pull. Waiting for exactly one more request
            // ties the check to this pull's answer rather than to the two requests made on
            // opening.
            waitUntil("the menu's answer ${asked + 1}") { server.log.count { it.endsWith("/weclub/menu01") } == asked + 1 }
            waitUntil("the page reloaded") { reloaded }
            list.adapter!!.unregisterAdapterDataObserver(observer)
            waitUntil("the menu row shown") { shown<WidgetHolder.MenuHolder>(list, 0).viewBinding.rootView.visibility == View.VISIBLE }
            val menu = shown<WidgetHolder.MenuHolder>(list, 0).viewBinding
            val tiles = listOf(menu.ivMenu1, menu.ivMenu2, menu.ivMenu3, menu.ivMenu4)
            // Worked example: for count 2 the expected visibilities are VISIBLE, VISIBLE, GONE,
            // GONE.
            assertEquals(List(count) { View.VISIBLE } + List(4 - count) { View.GONE }, tiles.map { it.visibility })
            drawFrames(menu.rootView)
            // The last visible tile is tapped: entry 3 should open AllBlogsActivity and entry 2
            // CollectionGroupsActivity. The start is read from the application's shadow.
            tapLaidOut(tiles[count - 1])
            assertEquals(opens.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theExploreSpotlightShowsAMenuOfOneEntry() {
        // Each removal at index 1 shifts the later entries down, so three removals drop the
        // entries that stood second to fourth and keep the first.
        repeat(3) { menu("exploreMenu").remove(1) }
        val spotlight = shown<WidgetHolder.BannerHolder>(feed(openHome(0), 6), 0).viewBinding
        assertEquals(View.VISIBLE, spotlight.llMenuList.visibility)
        assertTrue(spotlight.ivMenu1.hasOnClickListeners())
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(spotlight.ivMenu2, spotlight.ivMenu3, spotlight.ivMenu4).map { it.visibility })
    }

    @Test
    fun aComicRowWithALinkShowsItsSeeMoreInAHolderThatARowWithoutOneHid() {
        // The appended comic01 row has no link field, and it makes the explore page seven rows
        // long.
        server.table("homeFeed").getAsJsonArray("explore").add(JsonParser.parseString(
            "{\"viewType\": \"comic01\", \"title\": \"Ended\", \"comics\": [\"5002\"]}"))
        val list = feed(openHome(0), 7)
        // As the list rebinds a holder that scrolled away to another row.
        val adapter = list.adapter as NewHomeAdapter
        // Creating and binding a holder through the adapter stands in for a recycled holder. The
        // row at position 5 is expected to hide its see-more arrow.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(5)) as WidgetHolder.WidgetListHolder
        adapter.bindViewHolder(holder, 5)
        assertEquals(View.INVISIBLE, holder.viewBinding.ivSeeMore.visibility)
        // Rebinding the same holder to row 1 must make the arrow visible again, so binding has to
        // reset what an earlier row hid.
        adapter.bindViewHolder(holder, 1)
        assertEquals("New this week", holder.viewBinding.tvMainTitle.text.toString())
        assertEquals(View.VISIBLE, holder.viewBinding.ivSeeMore.visibility)
    }

    @Test
    fun aReloadChangesTheExploreMenuThatTheListShowsOnlyOnTheMainThread() {
        val page = openHome(0)
        val list = feed(page, 6)
        val adapter = list.adapter as NewHomeAdapter
        // The spotlight's menu slots 2 to 4, as the list binds the row while the page reloads.
        fun menuShown(): List<Int> {
            // A fresh banner holder is bound to row 0 on each call, so the result shows the
            // adapter's data at that moment.
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(0)) as WidgetHolder.BannerHolder
            adapter.bindViewHolder(holder, 0)
            return listOf(holder.viewBinding.ivMenu2, holder.viewBinding.ivMenu3, holder.viewBinding.ivMenu4).map { it.visibility }
        }
        assertEquals(List(3) { View.VISIBLE }, menuShown())
        repeat(3) { menu("exploreMenu").remove(1) }
        // A rise past asked shows that the reload's requests for home rows reached the server.
        val rows = { server.log.count { it.startsWith("GET /api/comics/home/") } }
        val asked = rows()
        val refresh = page.requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefrash)
        // The server answers nothing until the reload has started; from then on the main thread runs nothing.
        synchronized(server) {
            pullToRefresh(refresh)
            // The main looper's clock advances 10 ms per step, up to 300 steps (3 s), while the
            // spinner shows. This lets the delayed reload start inside the lock.
            repeat(300) { if (refresh.isRefreshing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        }
        val end = System.currentTimeMillis() + 2_000
        // This polls in real time for up to 2 s without idling the main looper, so the requests
        // can arrive while the main thread stays still.
        while (rows() == asked && System.currentTimeMillis() < end) Thread.sleep(20)
        // Three slots still show, because the list's data may only change on the main thread,
        // which has not run since the server answered.
        assertEquals(List(3) { View.VISIBLE }, menuShown())
        waitUntil("the reloaded menu") { menuShown() == List(3) { View.GONE } }
    }
}
