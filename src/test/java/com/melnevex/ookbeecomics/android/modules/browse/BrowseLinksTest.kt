/*
 * Checks that tapping an item in the illustration grid, or a row in the blog list, starts the
 * right detail screen with the id the stub backend supplied. openTab builds the main activity,
 * taps the tab whose tag matches the given string resource, and returns the fragment registered
 * under that tag. firstPage then reaches into the ViewPager inside a fragment. The started
 * activity is never launched: its intent is read from the main activity's shadow, and the target
 * class and extra are checked. The main field is shared between openTab and the tests, so openTab
 * must run first in each test.
 */
package com.melnevex.ookbeecomics.android.modules.browse

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.tap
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

/** A card of the illustration tab and a row of the blog tab open their pages by the links the backend gives them. */
@RunWith(AppTestRunner::class)
class BrowseLinksTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Written by openTab and read by the tests to get the intent that a tap started.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    /** Opens the main screen and selects the tab named [tag]; returns the tab's fragment. */
    private fun openTab(tag: Int): Fragment {
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // Tabs are matched by tag rather than by position; if no tab carries the tag, first throws
        // NoSuchElementException.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(tag) }.view)
        // Idling the main looper runs the work queued by the tab selection, so the fragment can be
        // found by tag on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag(app.getString(tag))!!
    }

    /** The first page of the pager under [parent]. */
    private fun firstPage(parent: Fragment): Fragment {
        val pager = parent.requireView().findViewById<ViewPager>(R.id.viewPager)
        shadowOf(Looper.getMainLooper()).idle()
        // The idle above lets the pager create its pages, so asking the adapter for position 0
        // yields that page's fragment.
        return pager.adapter!!.instantiateItem(pager, 0) as Fragment
    }

    @Test
    fun anIllustrationCardOpensTheIllustration() {
        // The illustration tab holds a pager whose first page holds another pager, so firstPage is
        // called twice before the grid is reached.
        val grid = firstPage(firstPage(openTab(R.string.nav_illustration))).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for a non-zero width as well as three items ensures the first card has a size,
        // so the tap lands on it.
        waitUntil("the cards") { grid.adapter!!.itemCount == 3 && grid.getChildAt(0).width > 0 }
        tap(grid.layoutManager!!.findViewByPosition(0)!!)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(IllustrationItemActivity::class.java.name, opened.component!!.className)
        // The first card carries id 403.
        assertEquals("403", opened.getStringExtra("illustrationId"))
    }

    @Test
    fun aBlogRowOpensThePost() {
        val list = firstPage(openTab(R.string.nav_blog)).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the post") { list.findText("Drawing hands") != null }
        var row: View = list.findText("Drawing hands")!!
        // findText returns the text view inside the row; climbing parents until reaching the
        // list's direct child gives the row view the adapter bound, which is where the tap must
        // land.
        while (row.parent !== list) row = row.parent as View
        tap(row)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BlogDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("301", opened.getStringExtra(BlogDetailActivity.blogIdKey))
    }
}
