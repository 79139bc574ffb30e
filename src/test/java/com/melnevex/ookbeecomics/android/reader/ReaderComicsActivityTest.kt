package com.melnevex.ookbeecomics.android.reader

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.reader.readerChapter.ReaderChapterNavigationDrawerFragment
import com.melnevex.ookbeecomics.android.reader.readerContent.ReaderFragment
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The online reader, opened from a chapter link as the app opens it, against the stand-in backend. */
@RunWith(AppTestRunner::class)
class ReaderComicsActivityTest {

    private lateinit var server: StubServer
    private var screen: ActivityController<ReaderComicsActivity>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        signOut()
        server.stop()
    }

    private fun open(chapterId: String): ReaderComicsActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.openReader(from, "5001", chapterId)
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(ReaderComicsActivity::class.java, intent).setup().also { screen = it }.get()
    }

    private fun ReaderComicsActivity.pages(): Int? =
        (supportFragmentManager.findFragmentById(R.id.readerContainer) as ReaderFragment?)
            ?.view?.findViewById<RecyclerView>(R.id.readerRecyclerView)?.adapter?.itemCount

    private fun ReaderComicsActivity.title() = findViewById<TextView>(R.id.tvReaderTitle).text.toString()

    @Test
    fun aChapterShowsItsPagesAndTheNextOpensFromItsEnd() {
        server.table("unlockedChapters").add("101", JsonArray().apply { add("500102") })
        val reader = open("500101")
        // Three pages, the chapter's info row and the comments footer.
        waitUntil("the pages of chapter 1") { reader.pages() == 5 }
        assertEquals("Chapter 1", reader.title())
        val drawer = reader.supportFragmentManager.findFragmentById(R.id.readerNavigationDrawer) as ReaderChapterNavigationDrawerFragment
        assertEquals(listOf("Arrival", "Low Tide", "Lanterns"), drawer.chapterList.map { it.subtitle })

        reader.clickNextIfEnabled()
        waitUntil("the pages of chapter 2") { reader.pages() == 4 }
        assertEquals("Chapter 2", reader.title())
        assertEquals(1, shadowOf(reader).resultIntent.getIntExtra("CHAPTER_POSITION", -1))
    }

    @Test
    fun aLockedChapterIsNotShown() {
        val reader = open("500103")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == reader.getString(R.string.reader_chapter_unavailable) }
        assertNull(reader.pages())
        assertFalse(reader.isChapterLoaded)
    }
}
