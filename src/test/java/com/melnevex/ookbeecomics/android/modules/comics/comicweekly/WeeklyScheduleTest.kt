/*
 * Robolectric tests of the weekly schedule screen and its ended-comics list, run against a stub
 * server shared by the whole class. Each screen opens the way the app's weekly link opens it:
 * navigateByScheme is called from a bare activity, and the intent it starts is replayed into a new
 * ComicsWeeklyActivity. A day tab's titles are read by fetching that tab's fragment from the
 * pager's adapter and forcing its list to lay out. The last test bypasses the screen and drives
 * the ended comics' paged list directly through its view model.
 */
package com.melnevex.ookbeecomics.android.modules.comics.comicweekly

import viewmodel.ComicListViewModel
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import com.melnevex.ookbeecomics.android.laterPageOffline
import android.app.Activity
import android.app.Application
import com.melnevex.ookbeecomics.android.drawFrames
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.tapScrolled
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.melnevex.ookbeecomics.android.waitUntil
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.comicday.view.ComicsDayFragment
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import app.misc.AppPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The weekly schedule: opened from its link on a given day, one tab per weekday, newest update first. */
@RunWith(AppTestRunner::class)
class WeeklyScheduleTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun open(day: String): ComicsWeeklyActivity {
        // The bare activity only serves as a starting context, and its shadow records the intent
        // the link handler starts.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Uri.encode escapes every character outside the unreserved set, so a localized day name
        // with spaces or non-ASCII letters passes through the query unchanged.
        ActivityNavigate.instance.navigateByScheme(from, "obcom://comics/weekly?day=" + Uri.encode(day))
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(ComicsWeeklyActivity::class.java, intent).setup().get()
    }

    /** The titles the day tab at the pager's position shows, top to bottom. */
    private fun titles(activity: ComicsWeeklyActivity, position: Int): List<String> {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // This runs the main thread's posted work before a page is fetched from the pager.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast expects every day position to hold a ComicsDayFragment, and requireView throws
        // if that fragment has no view yet.
        val day = pager.adapter!!.instantiateItem(pager, position) as ComicsDayFragment
        val list = day.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    @Test
    fun theLinkedDayOpensAndEachTabListsItsComics() {
        val app: Context = RuntimeEnvironment.getApplication()
        val activity = open(app.getString(R.string.nav_monday))
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Opened with Monday's name, the pager starts at position 0.
        assertEquals(0, pager.currentItem)
        // A comic's tile, as the day's grid shows it, opens the comic.
        val monday = (pager.adapter!!.instantiateItem(pager, 0) as ComicsDayFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The wait is for a bound holder at position 1 rather than a child count, because the tap
        // needs that row's own title view.
        waitUntil("Monday's tiles laid out") { monday.findViewHolderForAdapterPosition(1) != null }
        tapRow(monday.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.title))
        assertEquals("5001", shadowOf(activity).nextStartedActivity.getStringExtra("ID_KEY"))

        // Monday: the most recently updated first.
        waitUntil("Monday's comics") { titles(activity, 0).size == 2 }
        // Newest update first means Salt Road was updated more recently than Moonlit Harbor.
        assertEquals(listOf("Salt Road", "Moonlit Harbor"), titles(activity, 0))
        // Sunday is the seventh tab.
        tapScrolled(activity.findViewById<SmartTabLayout>(R.id.tabLayout).getTabAt(6))
        // Tab positions count from Monday at 0, so Sunday is 6 and Wednesday, used in the
        // mature-comics test, is 2.
        waitUntil("Sunday's comics") { titles(activity, 6).isNotEmpty() }
        assertEquals(listOf("Paper Dragons"), titles(activity, 6))
        // The first logged request containing "weekly" must be exactly this path; first throws if
        // no request matched.
        assertEquals("GET /api/comics/comics/weekly/COMICS_102/items", server.log.first { it.contains("weekly") })
    }

    /** The Ended tab, after Sunday, lists the comics that ended, the most recently updated first. */
    @Test
    fun theEndedTabListsTheEndedComics() {
        val activity = open(RuntimeEnvironment.getApplication().getString(R.string.nav_sunday))
        // The Ended tab is found by its visible text, and the !! fails the test when no view shows
        // it.
        tap(activity.window.decorView.findText("Ended")!!)
        waitUntil("the ended comics") {
            // isShown is true only when the list and all its ancestors are visible. The wait
            // therefore covers the pager reaching the Ended page as well as its two cells.
            activity.findViewById<RecyclerView>(R.id.rvComicList).let { it.isShown && it.childCount == 2 }
        }
        val list = activity.findViewById<RecyclerView>(R.id.rvComicList)
        assertEquals(listOf("Paper Dragons", "River Kites"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        // A cell, as the tab shows it once the pager has moved to it, opens its comic.
        drawFrames(list)
        // The first cell is expected to open comic 5002, the first title listed.
        tapRow(list.getChildAt(0).findViewById(R.id.tvTitle))
        assertEquals("5002", shadowOf(activity).nextStartedActivity.getStringExtra("ID_KEY"))
    }

    @Test
    fun matureComicsShowOnlyWhenTheReaderAllowsThem() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The preference is set before each open, since the screen is expected to read it as it
        // loads. The second open builds a new screen rather than reusing the first.
        AppPreferences.setShowMature(app, false)
        val general = open(app.getString(R.string.nav_wednesday))
        waitUntil("Wednesday's comics") { titles(general, 2).isNotEmpty() }
        assertEquals(listOf("Village Lanterns"), titles(general, 2))

        AppPreferences.setShowMature(app, true)
        val mature = open(app.getString(R.string.nav_wednesday))
        waitUntil("Wednesday's mature comics") { titles(mature, 2).size == 2 }
        assertEquals(listOf("Village Lanterns", "River Kites"), titles(mature, 2))
    }

    @Test
    fun aLaterPageOfEndedComicsThatFailsToLoadEndsTheList() {
        // fetchComics is called with "101", and the paged list comes from the view model's
        // pagedComics.
        val ended = ComicListViewModel().apply { fetchComics("101") }.pagedComics
        var comics: PagedList<*>? = null
        // observeForever is used because a LiveData only delivers values to active observers, and
        // this test has no lifecycle owner.
        ended.observeForever { comics = it }
        // The wait is for a paged list backed by a positional data source, the type
        // laterPageOffline takes.
        waitUntil("the ended comics") { comics!!.dataSource is PositionalDataSource<*> }
        // An empty list for the later page that fails to load is what ends the list.
        assertEquals(emptyList<Any>(), laterPageOffline(comics!!.dataSource as PositionalDataSource<*>))
    }
}
