/*
 * Opens chapters the way the app does: a bare activity calls ActivityNavigate.openReader. The
 * intent this starts is replayed into a real ReaderComicsActivity, which is kept for teardown.
 * Helpers reach the reader fragment's list, scroll to the chapter's info row near its end and read
 * the author's message from it. Hearts, comments, author requests and page views are checked in
 * the stub server's tables and request log.
 */
package com.melnevex.ookbeecomics.android.reader

import android.content.Intent
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.comment.CommentActivity
import com.melnevex.ookbeecomics.android.reader.readerContent.ReaderFragment
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

/** What the reader shows and records at a chapter's end: the author's message, hearts, comments, page views. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ReaderChapterInfoTest {

    private lateinit var server: StubServer
    /**
     * Controllers of every reader opened; stop() closes those not yet destroyed.
     */
    private val screens = ArrayList<ActivityController<ReaderComicsActivity>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        signOut()
        server.stop()
    }

    private fun open(comicId: String, chapterId: String): ActivityController<ReaderComicsActivity> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.openReader(from, comicId, chapterId)
        // The reader is taken through create, start and resume before it is returned and recorded.
        return Robolectric.buildActivity(ReaderComicsActivity::class.java, shadowOf(from).nextStartedActivity).setup().also { screens.add(it) }
    }

    /** The chapter's info row (after its pages), scrolled to. */
    private fun ReaderComicsActivity.list() = (supportFragmentManager.findFragmentById(R.id.readerContainer) as ReaderFragment)
        .requireView().findViewById<RecyclerView>(R.id.readerRecyclerView)

    /**
     * The position of the first row on screen, which is 1 once the list shows the second page.
     */
    private fun ReaderComicsActivity.firstPageShown() = (list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    private fun ReaderComicsActivity.info(): View {
        val list = list()
        // The info row is second to last in the adapter, e.g. position 5 when there are 7 rows; it
        // must be bound after the scroll, or the !! fails.
        val position = list.adapter!!.itemCount - 2
        list.scrollToPosition(position)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null when the message view is not shown, which is how a chapter without a message reads.
     */
    private fun ReaderComicsActivity.message() = info().findViewById<TextView>(R.id.tvAuthorMessage).takeIf { it.isShown }?.text?.toString()

    /**
     * The hearts user 101 gave the chapter, or null when the chapter or the user has no entry.
     */
    private fun hearts(chapterId: String) = server.table("chapterHearts").getAsJsonObject(chapterId)?.get("101")?.asInt

    @Test
    fun aReaderSeesTheAuthorsMessageGivesHeartsAndCommentsAtTheEnd() {
        server.signIn("101")
        val reader = open("5001", "500101").get()
        waitUntil("the author's message") { reader.message() == "Thanks for reading! Chapter 2 is out on Friday." }
        assertEquals("Writer Two", reader.info().findViewById<TextView>(R.id.tvAuthorName).text.toString())

        tap(reader.info().findViewById<View>(R.id.clHeart))
        // Each tap adds one heart on the server: 1 after the first tap, 2 after the second.
        waitUntil("one heart") { hearts("500101") == 1 }
        tap(reader.info().findViewById<View>(R.id.clHeart))
        waitUntil("two hearts") { hearts("500101") == 2 }

        tap(reader.info().findViewById<View>(R.id.llPostComment))
        // The comment screen is built from the intent the reader started.
        val comments = Robolectric.buildActivity(CommentActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        comments.findViewById<EditText>(R.id.et_comment_input).setText("Can't wait")
        tap(comments.findViewById<View>(R.id.btnSendComment))
        // The comment is stored under the chapter's key chapter/500101.
        waitUntil("the chapter's comment") { server.table("comments").getAsJsonArray("chapter/500101")?.size() == 1 }

        // A chapter without a message shows none.
        val other = open("5002", "500201").get()
        // The author request in the log shows the info has loaded, so a null message here means
        // the chapter has none.
        waitUntil("the other chapter's info") { server.log.contains("GET /api/user/101/comic/5002/chapter/500201/author") && other.message() == null }
        assertEquals(View.GONE, other.info().findViewById<View>(R.id.clAuthorMessage).visibility)
    }

    @Test
    fun aGuestWhoGivesAHeartIsSentToSignIn() {
        val reader = open("5001", "500101").get()
        waitUntil("the author's message") { reader.message() != null }
        tap(reader.info().findViewById<View>(R.id.clHeart))
        val login = shadowOf(reader).nextStartedActivity
        assertEquals(MainLoginActivity::class.java.name, login.component?.className)
        // The login intent carries IS_BACK set to true, and no heart is stored for the chapter.
        assertEquals(true, login.getBooleanExtra("IS_BACK", false))
        assertFalse(server.table("chapterHearts").has("500101"))
    }

    @Test
    fun pageViewsAreSentOnLeavingUntilThePeriodReachesTheChaptersLimitAndTheReadingGoesOnWhereItStopped() {
        server.signIn("101")
        // The main screen stores the score of a page from the remote config's in-app defaults.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        // The main screen is needed only until the score is positive, and is destroyed right
        // after.
        waitUntil("the remote settings") { AppPreferences.getPageViewScore(RuntimeEnvironment.getApplication()) > 0f }
        main.pause().stop().destroy()
        // The chapter's page-view limit is set to 1, so the first leaving reaches it.
        server.table("readerChapters").getAsJsonObject("500101").addProperty("maxPV", 1)
        for (reading in 1..2) {
            val reader = open("5001", "500101")
            // The second reading opens on the page where the first one stopped.
            if (reading == 2) waitUntil("the page read last") { reader.get().firstPageShown() == 1 }
            waitUntil("the author's message") { reader.get().message() != null }
            reader.get().list().scrollToPosition(1)
            waitUntil("the second page") { reader.get().firstPageShown() == 1 }
            // Pausing and stopping the reader counts as leaving, which sends the page views.
            reader.pause().stop()
                // Both readings wait for the same single entry: the second leaving adds none,
                // since the period has already reached maxPV.
                waitUntil("the page views") { server.table("pageViews").getAsJsonArray("500101")?.size() == 1 }
        }
        val sent = server.table("pageViews").getAsJsonArray("500101")[0].asJsonObject
        assertEquals("101", sent.get("userId").asString)
        // At least one page view is counted after scrolling to the second page.
        assertTrue(sent.get("totalPageView").asDouble >= 1.0)
        // Only one POST /api/pageview appears in the whole log across both readings.
        assertEquals(1, server.log.count { it == "POST /api/pageview" })
    }
}
