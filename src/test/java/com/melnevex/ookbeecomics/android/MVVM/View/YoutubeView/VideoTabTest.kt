/*
 * Opens MainActivity against a StubServer and checks its video tab. The playlist's three trailers
 * appear, a tapped trailer starts YoutubePlayerActivity with its video id, and the ranking section
 * starts TopRankComicsActivity. The tab is found by its tag, equal to the nav_comic_gallery
 * string, and its fragment by the same string used as the fragment tag. Started activities are
 * only read from the shadow and never built.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView

import android.content.Intent
import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.TopRankComicsActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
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

/** The video tab of the main screen: the playlist's videos, one played, and the ranking section opening the top-rank screen. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class VideoTabTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun thePlaylistShowsItsVideosAndATapPlaysOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // The tab is found by its tag rather than its position, so the tab order does not matter.
        // first() throws if no tab carries that tag.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(R.string.nav_comic_gallery) }.view)
        // Draining the main looper lets the fragment transaction started by the tap run before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the fragment has no view yet.
        val tab = main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_comic_gallery))!!.requireView()
        waitUntil("the videos") { listOf("Moonlit Harbor trailer", "Paper Dragons trailer", "Salt Road trailer").all { tab.findText(it) != null } }

        tap(tab.findText("Paper Dragons trailer")!!.row())
        // Reading nextStartedActivity removes the intent from the queue, so the check after the
        // ranking tap sees only that later start.
        val player = shadowOf(main).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name, player.component!!.className)
        // vid-dragons is the id the tapped trailer carries.
        assertEquals("vid-dragons", player.getStringExtra("VIDEO_ID"))

        tap(tab.findViewById(R.id.rankingSection))
        // No wait is needed here, because the tap starts the activity directly.
        assertEquals(TopRankComicsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
