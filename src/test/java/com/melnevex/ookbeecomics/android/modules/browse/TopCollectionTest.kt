/*
 * Opens the top collection screen, reads its strips and taps a comic. It then follows the coin
 * top-hundred button into the top-hit list and switches that list's status filter through the
 * popup menu. rows binds every adapter item into a fresh holder, whether or not the row is on
 * screen, while shownNames reads only the rows the list has laid out, once their count matches.
 * The status menu's listener is called directly, and the server's request log shows whether a
 * choice started a new load. The second test edits the stub's explore feed before the screen
 * opens, so the screen's first request already sees the change.
 */
package com.melnevex.ookbeecomics.android.modules.browse

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.comictop.BaseComicTopHitFragment
import com.melnevex.ookbeecomics.android.modules.comics.comictop.TopCollectionActivity
import com.melnevex.ookbeecomics.android.modules.comics.comictop.TopHitComicsActivity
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
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.StubServer

/** The top collection: the week's best strips, and from its buttons the top-hundred lists with their filters. */
@RunWith(AppTestRunner::class)
class TopCollectionTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    /** The texts of view [textId] in every row of [list], each row built and bound by the list's adapter. */
    private fun rows(list: RecyclerView, textId: Int): List<String> {
        val adapter = list.adapter!!
        // Each position gets its own holder, so rows outside the visible area are read too.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(textId).text.toString()
        }
    }

    /** The names in the rows that [list] lays out, top to bottom, once [count] are there. */
    private fun shownNames(list: RecyclerView, count: Int): List<String> {
        // Requiring no pending layout as well as the right count keeps rows from being read before
        // they are rebound.
        waitUntil("$count rows laid out") { list.childCount == count && !list.isLayoutRequested }
        return (0 until count).map { list.getChildAt(it).findViewById<TextView>(R.id.tvComicName).text.toString() }
    }

    @Test
    fun theCollectionShowsTheStripsAndItsButtonOpensTheBestSellersFilteredByStatus() {
        val collection = Robolectric.buildActivity(TopCollectionActivity::class.java, Intent(app, TopCollectionActivity::class.java)).setup().get()
        val strips = collection.findViewById<RecyclerView>(R.id.rvTopCollection)
        waitUntil("the strips") { strips.adapter != null }
        assertEquals(listOf("Top views", "Top coins", "Top local"), rows(strips, R.id.tvCateTitle))
        // A comic's row in a strip, as the screen shows it, opens the comic.
        waitUntil("the strips laid out") { collection.window.decorView.findText("Salt Road") != null }
        tapRow(collection.window.decorView.findText("Salt Road")!!)
        assertEquals("5003", shadowOf(collection).nextStartedActivity.getStringExtra("ID_KEY"))

        // The coin button's intent is captured rather than launched, then used to build a
        // TopHitComicsActivity.
        tap(collection.findViewById(R.id.ibtnCoinTop100))
        val intent = shadowOf(collection).nextStartedActivity
        val topHit = Robolectric.buildActivity(TopHitComicsActivity::class.java, intent).setup().get()
        // The title bar shows the paid top-hundred string, which confirms the button opened the
        // coin list.
        assertEquals(app.getString(R.string.top_100_pay), topHit.findViewById<TextView>(R.id.tvAppTitle).text.toString())
        val fragment = topHit.supportFragmentManager.findFragmentById(R.id.flTopHit) as BaseComicTopHitFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Paper Dragons", "Moonlit Harbor", "Salt Road", "Village Lanterns"), shownNames(list, 4))
        // The second row opens comic 5001, the same comic as the second best seller in the browse
        // tab.
        tapRow(list.getChildAt(1).findViewById(R.id.tvComicName))
        assertEquals("5001", shadowOf(topHit).nextStartedActivity.getStringExtra("ID_KEY"))

        // Choosing the status already shown asks for nothing.
        tap(fragment.requireView().findViewById(R.id.endStatusLayout))
        var menu = ShadowPopupMenu.getLatestPopupMenu()
        // The log size is recorded before the choice, so any request the choice sent would show up
        // as growth.
        val requests = server.log.size
        // For the status already in force, the listener returns false and sends nothing.
        assertFalse(shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menuStatusAll)))
        assertEquals(requests, server.log.size)

        // The ended comics only.
        tap(fragment.requireView().findViewById(R.id.endStatusLayout))
        menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menuStatusEnd))
        // Both the request to the ended-status path and a one-item list are awaited, because the
        // request can arrive before the adapter updates.
        waitUntil("the ended best sellers") { server.log.any { it.contains("/widgets/coins/weekly/end") } && list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Paper Dragons"), shownNames(list, 1))
        // The status label switches to the ended text as well.
        assertEquals(app.getString(R.string.menu_status_end), fragment.requireView().findViewById<TextView>(R.id.tvEndStatus).text.toString())
    }

    @Test
    fun anExplorePageWithoutItsRankingSectionShowsNoStrips() {
        val explore = server.table("homeFeed").getAsJsonArray("explore")
        // Removes the feed section whose viewType is toprank01; with it gone, the strips adapter
        // is set but holds no items.
        explore.remove(explore.indexOfFirst { it.asJsonObject.get("viewType").asString == "toprank01" })
        val collection = Robolectric.buildActivity(TopCollectionActivity::class.java, Intent(app, TopCollectionActivity::class.java)).setup().get()
        val strips = collection.findViewById<RecyclerView>(R.id.rvTopCollection)
        // The wait is for the adapter rather than for items, because the expected item count is 0.
        waitUntil("the explore page") { strips.adapter != null }
        assertEquals(0, strips.adapter!!.itemCount)
    }
}
