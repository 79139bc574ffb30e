/*
 * Robolectric tests that open the category gallery the way the app does and check its order,
 * paging, filters and empty state against a stub backend. The companion starts one server for the
 * whole class and adds extra action comics to its catalog table, so every test shares that data
 * and the server's request log. open() follows an obcom category link from a bare activity and
 * builds the gallery from the intent that link starts. titles() reads the adapter's data by
 * binding each tile position into a fresh holder, and the tests poll it with waitUntil until the
 * pages they expect have arrived.
 */
package com.melnevex.ookbeecomics.android.modules.comics.comicgallery

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.ComicCategoryActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The category gallery: opened from a category link, its comics by views, twelve a page. */
@RunWith(AppTestRunner::class)
class ComicCategoryTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // JUnit runs @BeforeClass and @AfterClass only on static methods; @JvmStatic makes
            // these companion functions static, so one server serves every test here.
            server = StubServer.start().useAsBackend()
            // Twelve more action comics, so the category fills more than one page.
            for (n in 1..12) {
                // The ids run 7001 to 7012, and the monthly score equals n, so Action 12 ranks
                // highest of these and Action 1 lowest; updatedDate also rises with n, which puts
                // Action 12 first of them under the newest order.
                server.table("catalog").add("${7000 + n}", JsonParser.parseString("""{"itemId": ${7000 + n},
                    "createdDate": "2026-01-01 08:00:00Z", "updatedDate": "2026-06-${10 + n} 08:00:00Z",
                    "title": "Action $n", "imageUrl": "https://cdn-storage.example/comic/${7000 + n}.png",
                    "local": false, "isEnd": false, "categories": [{"id": 9, "displayName": "Action"}],
                    "scores": {"popular": {"daily": 0, "weekly": 0, "monthly": $n}}}"""))
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Follows the category link from a screen, as the app's screens do. */
    private fun open(categoryId: String, name: String): ComicCategoryActivity {
        // The bare activity only catches the navigation: Robolectric records the intent that
        // navigateByScheme starts, and nextStartedActivity hands it over so the gallery is built
        // exactly as the link would build it. The title is URL-encoded so names with spaces
        // survive the query string.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(screen, "obcom://comics/category?id=$categoryId&title=" + Uri.encode(name), name)
        val intent = shadowOf(screen).nextStartedActivity
        return Robolectric.buildActivity(ComicCategoryActivity::class.java, intent).setup().get()
    }

    /** The titles of the gallery's tiles, each row bound as the grid binds it. */
    private fun titles(activity: ComicCategoryActivity): List<String> {
        val grid = activity.findViewById<RecyclerView>(R.id.rvGallery)
        val rows = grid.adapter!!
        // Only rows of view type 1 are read as tiles; rows of any other type, such as the trailing
        // row, are skipped.
        return (0 until rows.itemCount).filter { rows.getItemViewType(it) == 1 }.map {
            // A fresh holder is bound for each position, so the result covers every item in the
            // adapter, whether or not it is laid out on screen.
            val tile = rows.createViewHolder(grid, 1)
            rows.bindViewHolder(tile, it)
            tile.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
    }

    @Test
    fun aCategoryListsItsComicsByViewsAndPagesOn() {
        val activity = open("9", "Action")
        // The first page: the twelve most viewed action comics (the trailing row may already ask for the rest).
        waitUntil("the first page") { titles(activity).size >= 12 }
        // The two comics already in the catalog come first, then Action 12 down to Action 3,
        // making twelve. Only the first twelve are compared, because the second page may already
        // have been appended.
        assertEquals(listOf("Moonlit Harbor", "Salt Road") + (12 downTo 3).map { "Action $it" }, titles(activity).take(12))
        // A tile of the grid's second line, as the screen shows it, opens its comic.
        val grid = activity.findViewById<RecyclerView>(R.id.rvGallery)
        // Position 3 is the first tile of the grid's second line, so three tiles sit on each line.
        waitUntil("the second line laid out") { grid.findViewHolderForAdapterPosition(3) != null }
        tapRow(grid.findViewHolderForAdapterPosition(3)!!.itemView.findViewById(R.id.title))
        // Position 3 is Moonlit Harbor(0), Salt Road(1), Action 12(2), Action 11(3), so the comic
        // opened is 7011.
        assertEquals("7011", shadowOf(activity).nextStartedActivity.getStringExtra("ID_KEY"))
        // Shown to its end, the grid asks for the next page, which is short and ends the paging.
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        // An explicit measure and layout at a fixed size applies the scroll, so the last row is
        // actually bound and can request the next page.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // The second page adds only Action 2 and Action 1, giving 14 in all, and its shortness
        // ends the paging.
        waitUntil("the second page") { titles(activity).size == 14 }
        assertEquals(listOf("Action 2", "Action 1"), titles(activity).takeLast(2))
        // The first and second page each hit this same path once, so exactly two matching requests
        // appear in the log.
        assertEquals(2, server.log.count { it.startsWith("GET /api/v1/") && it.endsWith("/comic/category/9/0/0/views") })
    }

    @Test
    fun anotherSortOrderReloadsTheCategory() {
        val activity = open("9", "Action")
        waitUntil("the first page") { titles(activity).size >= 12 }
        // The filters take taps once the category lists have loaded.
        val sort = activity.findViewById<View>(R.id.layoutSort)
        // The sort control has no click listener until the category lists have loaded, so tapping
        // it any earlier would do nothing.
        waitUntil("the filters") { sort.hasOnClickListeners() }
        tap(sort)
        // Its close control shuts the options; opened again, an option is picked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose))
        // The close control dismisses the options dialog without changing the sort.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        tap(sort)
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvFilterMenu)
        // Idling the main looper lets the options list lay out its rows before findText searches
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        tap(options.findText("Newest")!!.row())

        // Under Newest, Salt Road and Moonlit Harbor come before Action 12, the latest of the
        // seeded comics.
        waitUntil("the latest first") { titles(activity).take(3) == listOf("Salt Road", "Moonlit Harbor", "Action 12") }
        assertEquals("Newest", activity.findViewById<TextView>(R.id.tvSort).text.toString())
        // Twelve tiles leave the trailing row on the screen, which asks for the two left.
        waitUntil("the second page") { titles(activity).size == 14 }
        // The path segment is spelled "lastest" here, and both pages of the newest order go
        // through it.
        assertEquals(2, server.log.count { it.endsWith("/comic/category/9/0/0/lastest") })
    }

    @Test
    fun anotherGenreReloadsTheCategory() {
        val activity = open("14", "Romance")
        // Category 14 shows exactly these two comics before any filter is chosen.
        waitUntil("the first page") { titles(activity) == listOf("Paper Dragons", "Moonlit Harbor") }
        val genre = activity.findViewById<View>(R.id.layoutMainCategory)
        waitUntil("the filters") { genre.hasOnClickListeners() }
        tap(genre)
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvFilterMenu)
        shadowOf(Looper.getMainLooper()).idle()
        tap(options.findText("Fantasy")!!.row())

        // With Fantasy picked, only Paper Dragons remains, so the filter narrows the same
        // category.
        waitUntil("the fantasy comics") { titles(activity) == listOf("Paper Dragons") }
        // The label is built from the main_cat_selected format with the picked genre's name.
        assertEquals(activity.getString(R.string.main_cat_selected, "Fantasy"), activity.findViewById<TextView>(R.id.tvMainCategory).text.toString())
    }

    @Test
    fun aCategoryWithoutComicsShowsTheEmptyView() {
        val activity = open("13", "Horror")
        // Category 13 yields no comics, so the empty layout becomes visible.
        waitUntil("the empty view") { activity.findViewById<View>(R.id.layoutEmpty).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), titles(activity))
    }
}
