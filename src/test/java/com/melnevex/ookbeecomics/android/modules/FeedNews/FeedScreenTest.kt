/*
 * Drives the feed screen in Robolectric against a StubServer backend, seeded for every test with
 * two chapters of comic 13674. Tests open the screen either directly from a plain activity or
 * through the main screen's profile tab. They then poll the RecyclerViews of the pager's fragments
 * and read the activities started by taps from the shadow activity. The paging test also counts
 * /newsfeed requests in the server log. Teardown signs out, stops the server and restores the
 * default locale saved when the test instance was built.
 */
package com.melnevex.ookbeecomics.android.modules.FeedNews

import android.app.Activity
import com.melnevex.ookbeecomics.android.pullToRefresh
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import profile.scrolledTo
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.FeedNews.Fragments.AllFeedFragment
import com.melnevex.ookbeecomics.android.modules.FeedNews.Fragments.MyFeedFragment
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.Locale

/** The news feed: the all feed (the chapters of the feed's comic) and the signed-in user's feed. */
@RunWith(AppTestRunner::class)
class FeedScreenTest {

    private lateinit var server: StubServer
    /**
     * Captured before any test body runs, so stop can put back whatever default locale was in
     * place before the test.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // Chapter ids are the comic id followed by n. For example, n = 1 gives 1367401, titled
        // Notice 1 with sortSequence 1, which the first test expects in the reader intent.
        for (n in 1..2) {
            server.table("readerChapters").add("136740$n", JsonObject().apply {
                addProperty("comicId", "13674"); addProperty("title", "Notice $n"); addProperty("subtitle", "")
                addProperty("sortSequence", n); addProperty("pages", 1); addProperty("price", 0)
            })
        }
    }

    @After
    fun stop() {
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    private fun openFeed(): FeedActivity {
        // A started plain activity serves as the context of the intent, as if another screen
        // opened the feed.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        return Robolectric.buildActivity(FeedActivity::class.java, Intent(from, FeedActivity::class.java)).setup().get()
    }

    /** Opens the feed as a signed-in user does, from the feed row of the main screen's profile tab. */
    private fun openFeedFromTheProfileTab(): FeedActivity {
        // Makes the stub's COMICS_102 version match the running app's version before the main
        // screen loads.
        server.table("appVersions").getAsJsonObject("COMICS_102").addProperty("version", AppConfig.appVersion)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // Picks the profile tab by comparing each tab's tag with the nav_profile string, not by
        // position; first throws if no tab matches.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == main.getString(R.string.nav_profile) }.view)
        // The feed row is tapped only after it is shown, and it is scrolled into view first.
        waitUntil("the profile tab") { main.findViewById<View>(R.id.clMenuFeed).isShown }
        tap(main.findViewById<View>(R.id.clMenuFeed).scrolledTo())
        // The tap only records the started intent. It is checked here and then built into the feed
        // screen by hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FeedActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FeedActivity::class.java, intent).setup().get()
    }

    /**
     * Returns null while the fragment is not attached or has no view, which lets the waits poll it
     * until the page appears.
     */
    private fun list(screen: FeedActivity, page: Class<*>): RecyclerView? =
        screen.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById(R.id.recyclerView)

    @Test
    fun aReaderReadsTheAllFeedAndTheirFeedAndOpensTheirItems() {
        server.signIn("101")
        val screen = openFeedFromTheProfileTab()

        // Waits for Notice 2 so that both chapters are loaded, then opens Notice 1. The reader
        // intent must carry comic 13674 and chapter 1367401.
        waitUntil("the all feed") { list(screen, AllFeedFragment::class.java)?.findText("Notice 2") != null }
        tap(list(screen, AllFeedFragment::class.java)!!.findText("Notice 1")!!.row())
        val reader = shadowOf(screen).nextStartedActivity
        assertEquals(ReaderComicsActivity::class.java.name, reader.component?.className)
        assertEquals("13674", reader.getStringExtra("COMIC_ID_KEY"))
        assertEquals("1367401", reader.getStringExtra("COMIC_SELECTED_CHAPTER_ID_KEY"))

        // Reader One follows Writer Two, so both of the writer's comics are in the feed, newest first.
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // The tab tap only starts the pager's scroll; the wait below finishes it.
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        // computeScroll advances the pager's scroller by hand. The wait ends only when the second
        // page is fully in view, with scrollX equal to one page width, and its list holds the
        // expected row.
        waitUntil("my feed") { pager.computeScroll(); pager.scrollX == pager.width && list(screen, MyFeedFragment::class.java)?.findText("Paper Dragons: Chapter 1 is out") != null }
        val rows = list(screen, MyFeedFragment::class.java)!!
        // Child 0 is the first laid-out row, so the newest item must be on top.
        assertEquals("Moonlit Harbor: Chapter 3 is out", rows.getChildAt(0).findViewById<TextView>(R.id.feedMessage).text.toString())
        tap(rows.findText("Paper Dragons: Chapter 1 is out")!!.row())
        val comic = shadowOf(screen).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, comic.component?.className)
        // The feed row opens comic detail 5002 rather than the reader.
        assertEquals("5002", comic.getStringExtra("ID_KEY"))
    }

    @Test
    fun aFeedWithNothingFollowedShowsItsEmptyTextUntilAComicIsShelved() {
        // User 102 starts with nothing followed and nothing shelved.
        server.signIn("102")
        val empty = openFeed()
        tap(empty.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // Waits on the visibility of the emptyText view rather than on any list row.
        waitUntil("the empty text") {
            empty.supportFragmentManager.fragments.first { it is MyFeedFragment }.requireView()
                .findViewById<View>(R.id.emptyText).visibility == View.VISIBLE
        }
        // A comic put on the shelf is in the feed the next time it opens.
        server.table("shelves").add("102", JsonObject().apply { addProperty("5001", true) })
        // A fresh screen is opened after the shelf entry for 5001 exists, and its feed must list
        // the shelved comic's row.
        val screen = openFeed()
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        waitUntil("the shelved comic") { list(screen, MyFeedFragment::class.java)?.findText("Moonlit Harbor: Chapter 3 is out") != null }
    }

    @Test
    fun myFeedAsksForTheNextPageAtItsEndUntilAShortPageComesAndAgainAfterARefresh() {
        // Writer Two, whom Reader One follows, gets ten more comics: twelve items, pages of ten.
        for (n in 1..10) {
            // Ids are built by concatenation: n = 10 gives comic 6010, by author 102, with chapter
            // 601001.
            server.table("comics").add("60$n", JsonObject().apply { addProperty("id", "60$n"); addProperty("title", "Extra $n"); addProperty("authorId", "102") })
            server.table("readerChapters").add("60${n}01", JsonObject().apply {
                addProperty("comicId", "60$n"); addProperty("title", "Chapter 1"); addProperty("subtitle", "")
                addProperty("sortSequence", 1); addProperty("pages", 1); addProperty("price", 0)
            })
        }
        server.signIn("101")
        val screen = openFeed()
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // The count of 11 is a first page of ten items plus one footer row, as the 13 below also
        // counts it.
        waitUntil("the first page") { list(screen, MyFeedFragment::class.java)?.adapter?.itemCount == 11 }
        // Scrolling to position 10, the footer, is what makes the list ask for the next page.
        list(screen, MyFeedFragment::class.java)!!.scrollToPosition(10)
        // The twelve items and the footer, which is then hidden.
        waitUntil("the second page") { list(screen, MyFeedFragment::class.java)?.adapter?.itemCount == 13 }
        // Two /newsfeed requests means the first page plus a short second page of two, with no
        // third request after the short page.
        assertEquals(2, server.log.count { it.contains("/newsfeed") })

        // A pull to refresh starts again from the first page, and the end asks for the next one again.
        val refresh = screen.supportFragmentManager.fragments.first { it is MyFeedFragment }.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // From the top of the list, as a finger pulls.
        list(screen, MyFeedFragment::class.java)!!.scrollToPosition(0)
        // After the refresh the list drops back to a single page of 11 rows, so the earlier second
        // page is discarded.
        pullToRefresh(refresh)
        // Waiting on 11 here means the refreshed first page has replaced the 13 rows shown before.
        waitUntil("the first page again") { list(screen, MyFeedFragment::class.java)?.adapter?.itemCount == 11 }
        // Reaching the footer again must fetch the second page again, so the refresh also resets
        // the end-of-list state.
        list(screen, MyFeedFragment::class.java)!!.scrollToPosition(10)
        waitUntil("the second page again") { list(screen, MyFeedFragment::class.java)?.adapter?.itemCount == 13 }
        // The count of 4 is the two earlier requests plus one each for the refreshed first page
        // and its second page.
        assertEquals(4, server.log.count { it.contains("/newsfeed") })
    }
}
