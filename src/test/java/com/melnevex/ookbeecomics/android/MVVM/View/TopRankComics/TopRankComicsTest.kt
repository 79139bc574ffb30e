package com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Fragment.TopRankComicsFragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.StubServer

/** The top-rank screen opened from its link: the international comics ranked by weekly views. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class TopRankComicsTest {

    private lateinit var server: StubServer
    /**
     * Holds every activity controller a test builds, including a detail screen opened from a row.
     * stop pauses, stops and destroys each one so that no screen outlives its test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // A new start has no cached ranking: a copy left by an earlier test would answer first.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        // Screens are torn down before the server stops, so none of them is left running against a
        // backend that is gone.
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun open(): TopRankComicsActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://toprank")
        // Takes the intent from the bare activity's queue of started activities.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(TopRankComicsActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /**
     * True when findText finds the text anywhere in the window's view tree.
     */
    private fun Activity.shows(text: String) = window.decorView.findText(text) != null

    private fun rankOf(screen: Activity, title: String): String {
        // The title view's parent may still not be the whole row, so the walk goes up one parent
        // at a time.
        var row = screen.window.decorView.findText(title)!!.parent as View
        // Stops at the first ancestor whose subtree has an R.id.tvIndex view and treats it as the
        // title's row. Because of this, a title must sit inside a row that has an index label.
        while (row.findViewById<View>(R.id.tvIndex) == null) row = row.parent as View
        return row.findViewById<android.widget.TextView>(R.id.tvIndex).text.toString()
    }

    @Test
    fun theRankingListsTheComicsBestFirstAndARowOpensItsComic() {
        val screen = open()
        // All three titles must be drawn before their ranks are read, since rankOf dereferences
        // findText with !!.
        waitUntil("the ranking") { screen.shows("Moonlit Harbor") && screen.shows("Salt Road") && screen.shows("Paper Dragons") }
        // The index labels read 1, 2 and 3 in the order Moonlit Harbor, Salt Road, Paper Dragons.
        assertEquals(listOf("1", "2", "3"), listOf("Moonlit Harbor", "Salt Road", "Paper Dragons").map { rankOf(screen, it) })
        // Village Lanterns appears only in the local ranking (see the last test), so its absence
        // shows that the link opens the international list.
        assertEquals(false, screen.shows("Village Lanterns"))

        tap(screen.window.decorView.findText("Salt Road")!!.row())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, next.component!!.className)
        // 5003 is Salt Road's id. It is second in the weekly order 5001, 5003, 5002 that the
        // view-model test checks, which matches the row tapped here.
        assertEquals("5003", next.getStringExtra("ID_KEY"))
        // The comic opens with its detail, from the same catalog as the ranking.
        val comic = Robolectric.buildActivity(ComicDetailActivity::class.java, next).setup().also { screens.add(it) }.get()
        // Finding the writer's name shows that the detail screen loaded its comic from the server.
        waitUntil("the comic's writer") { comic.window.decorView.findText("Writer Two") != null }
    }

    @Test
    fun aRankingWithNoComicsShowsTheEmptyView() {
        val catalog: JsonObject = server.table("catalog")
        // The key set is copied with toList first, because removing from the JsonObject while
        // walking its live key set could break the iteration. Only entries whose local flag is
        // true survive, so the international ranking has nothing to rank.
        catalog.keySet().toList().forEach { if (!catalog.getAsJsonObject(it).get("local").asBoolean) catalog.remove(it) }
        val screen = open()
        // Both start visible: the ranking's answer hides the pager.
        waitUntil("the empty view") {
            // The pager is expected to be INVISIBLE, not GONE, so a check for GONE would never
            // pass.
            screen.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE && screen.findViewById<View>(R.id.viewPager).visibility == View.INVISIBLE
        }
    }

    /** The titles of the shown status tab's ranking, best first. */
    private fun TopRankComicsActivity.ranked(): List<String> {
        // The page is looked up for the pager's current item, so this reads whichever status tab
        // is selected.
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and this
        // lookup takes that id to be the current position. single() requires exactly one
        // TopRankComicsFragment. Before the page's view exists the helper returns an empty list,
        // so waitUntil keeps polling.
        val page = supportFragmentManager.fragments.filterIsInstance<TopRankComicsFragment>().single().childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
            ?: return emptyList()
        val list = page.findViewById<RecyclerView>(R.id.rvComics)
        // Only rows the RecyclerView has laid out are counted, which is why the class runs with a
        // 1600dp-tall screen.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvComicName).text.toString() }
    }

    @Test
    fun theTopCoinsOfTheMonthAreRankedAndTheEndedTabKeepsTheEndedOnes() {
        val screen = open()
        waitUntil("the ranking") { screen.ranked() == listOf("Moonlit Harbor", "Salt Road", "Paper Dragons") }
        // Tapping the "Top coins" category switches the ranking. Paper Dragons then leads and Salt
        // Road drops out.
        tap(screen.window.decorView.findText("Top coins")!!.row())
        waitUntil("the top coins of the week") { screen.ranked() == listOf("Paper Dragons", "Moonlit Harbor") }

        tap(screen.findViewById(R.id.llPeriod))
        // The period popup is not clicked through its own UI. Instead, the latest PopupMenu that
        // Robolectric recorded is taken and its listener is called with the monthly item.
        val periods = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(periods).onMenuItemClickListener.onMenuItemClick(periods.menu.findItem(R.id.monthly))
        // The monthly coin order swaps the first two: Moonlit Harbor, then Paper Dragons.
        waitUntil("the top coins of the month") { screen.ranked() == listOf("Moonlit Harbor", "Paper Dragons") }

        // The third tab (index 2) keeps only the ended comics of the current coin and month
        // choice.
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        waitUntil("the ended comics") { screen.ranked() == listOf("Paper Dragons") }
    }

    @Test
    fun theLocalRankingListsTheCommunityComics() {
        // As the home page's ranking button opens it on the local comics' page.
        val intent = Intent(RuntimeEnvironment.getApplication(), TopRankComicsActivity::class.java).putExtra("IS_LOCAL", true)
        // IS_LOCAL set to true opens the screen on the local list without going through the link.
        val screen = Robolectric.buildActivity(TopRankComicsActivity::class.java, intent).setup().also { screens.add(it) }.get()
        waitUntil("the local ranking") { screen.ranked() == listOf("River Kites", "Village Lanterns") }
    }
}
