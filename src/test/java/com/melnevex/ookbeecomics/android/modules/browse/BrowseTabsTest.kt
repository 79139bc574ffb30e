/*
 * Checks which items, and in what order, the main screen's browse tabs and the link-started blog
 * and illustration screens show from the StubServer's seed data. openTab finds a main tab by its
 * tag string, taps it and returns the fragment added under that same tag. page taps a tab in the
 * inner pager's bar, which may be a TabLayout or a SmartTabLayout, and returns the fragment at
 * that position; nested pagers repeat the step. rows binds every adapter item into a fresh holder,
 * shownRows reads only laid-out children, and cards reads the card adapter's widgets. Tests
 * combine them as openTab, then page, then one of these readers.
 */
package com.melnevex.ookbeecomics.android.modules.browse

import comic.list.FilteredComicSource
import comic.list.WeeklyComicSource
import org.koin.core.context.GlobalContext
import com.melnevex.ookbeecomics.android.laterPageOffline
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.grid.IllustrationCardAdapter
import app.ui.illustration.IllustrationPagingAdapter
import androidx.appcompat.app.AppCompatActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.AllIllustrationActivity
import com.melnevex.ookbeecomics.android.modules.blogs.AllBlogsActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.google.android.material.tabs.TabLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.drawFrames
import com.melnevex.ookbeecomics.android.tap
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

/** The browse tabs of the main screen: rankings, top hundred, blogs and illustrations, each from its tab. */
@RunWith(AppTestRunner::class)
class BrowseTabsTest {

    private lateinit var server: StubServer
    /**
     * Used for string resources and for the intents the application's shadow records.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    /** Opens the main screen and selects the tab named [tag] as a tap on it does; returns the tab's fragment. */
    private fun openTab(tag: Int): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // Tabs are matched by tag against the resource text; first throws if no tab matches.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(tag) }
        tapScrolled(tab.view)
        // Runs the pending fragment transaction, so findFragmentByTag below finds the tab's
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag(app.getString(tag))!!
    }

    /** The page at [position] of the pager under [parent], made current by a tap on its tab. */
    private fun page(parent: Fragment, position: Int): Fragment {
        val pager = parent.requireView().findViewById<ViewPager>(R.id.viewPager)
        val bar = parent.requireView().findViewById<View>(R.id.tabLayout)
        // Any bar that is not a TabLayout is cast to SmartTabLayout, since those are the two kinds
        // the tested pagers use.
        tapScrolled(if (bar is TabLayout) bar.getTabAt(position)!!.view else (bar as SmartTabLayout).getTabAt(position))
        // Draws the pager after the tap, so the selected page is laid out.
        drawFrames(pager)
        // Asks the adapter for the item at position and casts it to Fragment.
        return pager.adapter!!.instantiateItem(pager, position) as Fragment
    }

    /**
     * The texts of view [textId] in the rows of the page's list, top to bottom, once [count] rows
     * are there; each row is built and bound by the list's adapter as the list does when it shows it.
     */
    private fun rows(page: Fragment, textId: Int, count: Int): List<String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for at least count items; the result below covers every item, so extra rows make
        // the equality assertions fail.
        waitUntil("$count rows") { (list.adapter?.itemCount ?: 0) >= count }
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(textId).text.toString()
        }
    }

    /** The rows that the page's list lays out, top to bottom, once [count] are there. */
    private fun shownRows(page: Fragment, count: Int): List<View> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Both an exact child count and no pending layout, so the rows are positioned and each
        // text's isShown is settled.
        waitUntil("$count rows laid out") { list.childCount == count && !list.isLayoutRequested }
        return (0 until count).map(list::getChildAt)
    }

    /** The text of view [id] in each row; a text that is not shown reads as "". */
    private fun List<View>.texts(id: Int) = map { it.findViewById<TextView>(id).let { text -> if (text.isShown) text.text.toString() else "" } }

    @Test
    fun theRankingTabsListTheComicsByHotnessRatingAndPopularity() {
        val tab = openTab(R.string.nav_comic_top_hit)
        // The mature River Kites is left out of the general rankings.
        assertEquals(listOf("Paper Dragons", "Salt Road", "Moonlit Harbor", "Village Lanterns"), shownRows(page(tab, 0), 4).texts(R.id.tvTitle))
        // The rating ranking, read through bound rows rather than laid-out ones.
        assertEquals(listOf("Salt Road", "Moonlit Harbor", "Paper Dragons", "Village Lanterns"), rows(page(tab, 1), R.id.tvTitle, 4))
        val places = shownRows(page(tab, 2), 4)
        assertEquals(listOf("Paper Dragons", "Moonlit Harbor", "Salt Road", "Village Lanterns"), places.texts(R.id.tvTitle))
        // The first place shows its own badge without a number; the others show their place.
        assertEquals(listOf("", "2", "3", "4"), places.texts(R.id.rankTextView))
        // Draws the second place's row before tapping it, as a shown row would be.
        drawFrames(places[1])
        tapRow(places[1])
    }

    @Test
    fun theTopHundredTabListsBestSellersAndMostViewedAndARowOpensItsComic() {
        val tab = openTab(R.string.nav_top_hundred)
        val sellers = shownRows(page(tab, 0), 4)
        assertEquals(listOf("Paper Dragons", "Moonlit Harbor", "Salt Road", "Village Lanterns"), sellers.texts(R.id.tvComicName))
        assertEquals(listOf("Moonlit Harbor", "Salt Road", "Paper Dragons", "Village Lanterns"), shownRows(page(tab, 1), 4).texts(R.id.tvComicName))
        // Makes the best sellers current again, since the most-viewed page was selected last.
        page(tab, 0)
        tapRow(sellers[1].findViewById(R.id.tvComicName))
        // The second best seller's row must start a screen with comic 5001 in its ID_KEY extra.
        assertEquals("5001", shadowOf(app).nextStartedActivity.getStringExtra("ID_KEY"))
    }

    @Test
    fun theBlogTabListsTheRecommendedPostsAndEachCategory() {
        val tab = openTab(R.string.nav_blog)
        // Only the post readers liked is recommended.
        assertEquals(listOf("Drawing hands"), rows(page(tab, 0), R.id.tvTitle, 1))

        // The categories page is itself a pager of category lists.
        val categories = page(tab, 1)
        val pager = categories.requireView().findViewById<ViewPager>(R.id.viewPager)
        // One page per category, including All, so three in total.
        waitUntil("the blog categories") { pager.adapter?.count == 3 }
        assertEquals(listOf("All", "Drawing", "Inking"), (0 until 3).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(listOf("Inking at night", "Drawing hands"), rows(page(categories, 0), R.id.tvTitle, 2))
        // Position 2 is the Inking category, with only its one post.
        assertEquals(listOf("Inking at night"), rows(page(categories, 2), R.id.tvTitle, 1))
    }

    /** The titles of the illustrations a grid page shows (its cards show only the pictures). */
    private fun cards(page: Fragment, count: Int): List<String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for at least count cards, then returns every widget's title.
        waitUntil("$count cards") { (list.adapter?.itemCount ?: 0) >= count }
        return (list.adapter as IllustrationCardAdapter).widgets.map { it.title }
    }

    @Test
    fun theIllustrationTabListsTheHotTheLatestAndTheMostCommented() {
        val tab = openTab(R.string.nav_illustration)
        // Hot is itself a pager; pages 0 and 1 are its two orderings.
        val hot = page(tab, 0)
        assertEquals(listOf("Lanterns", "Harbor at dawn", "Paper dragon"), cards(page(hot, 0), 3))
        assertEquals(listOf("Paper dragon", "Harbor at dawn", "Lanterns"), cards(page(hot, 1), 3))
        val all = page(tab, 1)
        assertEquals(listOf("Paper dragon", "Lanterns", "Harbor at dawn"), cards(page(all, 0), 3))
        assertEquals(listOf("Paper dragon", "Harbor at dawn", "Lanterns"), cards(page(all, 1), 3))
    }

    @Test
    fun aGridAsksForTheNextPageAtItsEndUntilAPageComesBackShort() {
        for (i in 1..23) {
            val illustration = com.google.gson.JsonObject()
            illustration.addProperty("title", "Sketch $i")
            // Each sketch gets day i+1, zero-padded, so a higher i is newer and Sketch 23 is the
            // newest.
            illustration.addProperty("imageUrl", "https://img.example/illustration/s$i.png")
            illustration.addProperty("createdDate", "2026-12-%02d 09:00:00Z".format(i + 1))
            server.table("illustrations").add("s$i", illustration)
        }
        // Tab 1 of the illustrations tab, then its page 0, the latest grid.
        val latest = page(page(openTab(R.string.nav_illustration), 1), 0)
        val list = latest.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 20 of the 26 illustrations: 23 sketches plus 3 seeded ones.
        waitUntil("the first page") { (list.adapter?.itemCount ?: 0) == 20 }
        assertEquals("Sketch 23", (list.adapter as IllustrationCardAdapter).widgets[0].title)

        fun scrollToEnd() {
            // Gives the list a fixed 1080 by 1920 size and layout, so scrollBy has a viewport to
            // move; the large offset reaches the end.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.scrollBy(0, 1_000_000)
        }
        scrollToEnd()
        // 20 plus the 6 left makes 26.
        waitUntil("the second page") { list.adapter!!.itemCount == 26 }
        // Positions 22 to 25: the oldest sketch, then the three seeded illustrations in date
        // order.
        assertEquals(listOf("Sketch 1", "Paper dragon", "Lanterns", "Harbor at dawn"), (list.adapter as IllustrationCardAdapter).widgets.drop(22).map { it.title })

        // The second page was short: the end of the list asks for nothing more.
        scrollToEnd()
        // An always-true condition, used only for what waitUntil does before returning, so any
        // request the second scroll set off can be logged.
        waitUntil("a while") { true }
        assertEquals(2, server.log.count { it.contains("/illustrations/widgets/latest") })
        // The count stays at 26, so no further page was appended.
        assertEquals(26, list.adapter!!.itemCount)
    }

    /** Opens the screen that [link] starts, as the app's link handling starts it. */
    private fun <T : AppCompatActivity> openLink(link: String, type: Class<T>): T {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, link)
        // Unlike the profile helper, the started screen's class is not asserted; buildActivity
        // fails on its own if no activity was started.
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun theAllBlogsLinkShowsTheRecommendedPosts() {
        val screen = openLink("obcom://blogs", AllBlogsActivity::class.java)
        // The screen's tabs live in the fragment in its container.
        val tabs = screen.supportFragmentManager.findFragmentById(R.id.container)!!
        assertEquals(listOf("Drawing hands"), rows(page(tabs, 0), R.id.tvTitle, 1))
    }

    @Test
    fun theAllIllustrationsLinkListsTheLatestAndItsFilterSwitchesToTheMostCommented() {
        val screen = openLink("obcom://illustrations", AllIllustrationActivity::class.java)
        val container = screen.supportFragmentManager.findFragmentById(R.id.container)!!
        // Runs pending transactions, so the container's child fragments are attached before one is
        // picked.
        shadowOf(Looper.getMainLooper()).idle()
        // The visible child is the grid currently shown.
        val all = container.childFragmentManager.fragments.first { it.isVisible }
        val list = all.requireView().findViewById<RecyclerView>(R.id.rvIllustrations)
        // currentList is null until the paging adapter gets its first list, so titles() stays
        // unequal until then.
        fun titles() = (list.adapter as IllustrationPagingAdapter).currentList?.map { it.title }
        waitUntil("the latest") { titles() == listOf("Paper dragon", "Lanterns", "Harbor at dawn") }
        // A card, as the grid shows it, opens its illustration.
        waitUntil("the cards laid out") { list.findViewHolderForAdapterPosition(2) != null }
        // The third latest card is illustration 401, whose id the started intent must carry.
        tapRow(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.ivImage))
        assertEquals("401", shadowOf(app).nextStartedActivity.getStringExtra("illustrationId"))

        // The filter opens a popup menu, which Robolectric records as the latest one.
        tap(container.requireView().findViewById<View>(R.id.llAllFilter))
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // Choosing the comment item switches the grid to the most-commented order.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.comment))
        waitUntil("the most commented") { titles() == listOf("Paper dragon", "Harbor at dawn", "Lanterns") }
    }

    @Test
    fun aLaterPageOfIllustrationsThatFailsToLoadEndsEitherFilter() {
        val koin = GlobalContext.get().koin
        // Both sources come from the app's Koin container, so each has the dependencies the app
        // injects.
        assertEquals(emptyList<Any>(), laterPageOffline(koin.get<FilteredComicSource>()))
        assertEquals(emptyList<Any>(), laterPageOffline(koin.get<WeeklyComicSource>()))
    }
}
