package com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics

import android.app.Activity
import android.view.View
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.clickRow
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The top-rank screen opened from its link: the international comics ranked by weekly views. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class TopRankComicsTest {

    private lateinit var server: StubServer
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun open(): TopRankComicsActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://toprank")
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(TopRankComicsActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    private fun Activity.shows(text: String) = window.decorView.findText(text) != null

    private fun rankOf(screen: Activity, title: String): String {
        var row = screen.window.decorView.findText(title)!!.parent as View
        while (row.findViewById<View>(R.id.tvIndex) == null) row = row.parent as View
        return row.findViewById<android.widget.TextView>(R.id.tvIndex).text.toString()
    }

    @Test
    fun theRankingListsTheComicsBestFirstAndARowOpensItsComic() {
        val screen = open()
        waitUntil("the ranking") { screen.shows("Moonlit Harbor") && screen.shows("Salt Road") && screen.shows("Paper Dragons") }
        assertEquals(listOf("1", "2", "3"), listOf("Moonlit Harbor", "Salt Road", "Paper Dragons").map { rankOf(screen, it) })
        assertEquals(false, screen.shows("Village Lanterns"))

        screen.window.decorView.findText("Salt Road")!!.clickRow()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, next.component!!.className)
        assertEquals("5003", next.getStringExtra("ID_KEY"))
    }

    @Test
    fun aRankingWithNoComicsShowsTheEmptyView() {
        val catalog: JsonObject = server.table("catalog")
        catalog.keySet().toList().forEach { if (!catalog.getAsJsonObject(it).get("local").asBoolean) catalog.remove(it) }
        val screen = open()
        waitUntil("the empty view") { screen.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.viewPager).visibility)
    }
}
