/*
 * Opens the main screen, selects the categories tab by its tag, and reads the comic titles from
 * its gallery grid once the stub backend's data has arrived. The titles lambda rebuilds the list
 * on each call by binding every item of view type 1 into a fresh holder. Because of that, it can
 * run repeatedly inside waitUntil until the grid has content. The request log then shows that the
 * screen made exactly one call to the path checked at the end.
 */
package com.melnevex.ookbeecomics.android.modules.browse

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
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

/** The categories tab of the main screen: every category's comics, most viewed first. */
@RunWith(AppTestRunner::class)
class CategoryTabTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theCategoriesTabListsEveryCategorysComicsByViews() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(R.string.nav_category_comic) }.view)
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_category_comic))!!
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.rvGallery)
        val titles = {
            val rows = grid.adapter!!
            (0 until rows.itemCount).filter { rows.getItemViewType(it) == 1 }.map {
                val tile = rows.createViewHolder(grid, 1)
                rows.bindViewHolder(tile, it)
                tile.itemView.findViewById<TextView>(R.id.title).text.toString()
            }
        }
        // The adapter null check comes first because titles() dereferences the adapter with !!.
        waitUntil("the comics") { grid.adapter != null && titles().isNotEmpty() }
        // Opened as the category screen opens with no category: every international comic, the
        // mature ones left out, most viewed first.
        assertEquals(listOf("Paper Dragons", "Moonlit Harbor", "Salt Road"), titles())
        // endsWith ties the count to this exact path, so a single match means the grid loaded from
        // one request.
        assertEquals(1, server.log.count { it.endsWith("/comic/category/0/0/0/views") })
    }
}
