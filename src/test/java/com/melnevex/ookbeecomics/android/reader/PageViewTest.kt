package com.melnevex.ookbeecomics.android.reader

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.reader.readerContent.ReaderFragment
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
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
import stubserver.StubServer

/** The page views of a chapter read in the reader, sent to the analytics api when the reader stops. */
@RunWith(AppTestRunner::class)
class PageViewTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /** Opens chapter 1 of comic 5001 as a chapter link does, shows its pages at [positions] in turn, then leaves the reader. */
    private fun read(vararg positions: Int) {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.openReader(from, "5001", "500101")
        val screen: ActivityController<ReaderComicsActivity> = Robolectric.buildActivity(ReaderComicsActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val reader = screen.get()
        val pages = { (reader.supportFragmentManager.findFragmentById(R.id.readerContainer) as ReaderFragment).requireView().findViewById<RecyclerView>(R.id.readerRecyclerView) }
        waitUntil("the pages") { pages().adapter!!.itemCount == 5 }
        val list = pages()
        val adapter = list.adapter!!
        for (position in positions) adapter.bindViewHolder(adapter.createViewHolder(list, adapter.getItemViewType(position)), position)
        screen.pause().stop().destroy()
    }

    @Test
    fun eachPageCountsOnceAndTheTotalIsSentWhenTheReaderStops() {
        // Without the remote setting a page is worth nothing, and nothing is sent.
        read(0, 1, 2)

        // The remote setting: a page is worth half a view. Going back a page and forward again
        // counts no page twice.
        AppPreferences.setPageViewScore(app, 0.5f)
        read(0, 1, 2, 1, 2)
        waitUntil("the page views") { server.table("pageViews").has("101") }
        assertEquals(1.5, server.table("pageViews").getAsJsonObject("101").get("500101").asDouble, 0.0)
        assertEquals(1, server.log.count { it == "POST /api/pageview" })
    }
}
