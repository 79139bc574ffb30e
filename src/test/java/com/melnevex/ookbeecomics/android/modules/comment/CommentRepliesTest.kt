package com.melnevex.ookbeecomics.android.modules.comment

import android.app.Activity
import android.widget.EditText
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Profile.post
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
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
import stubserver.StubServer
import java.util.Locale

/** A comment's thread opened from an obcom://comment link: its replies, and a reply posted signed in. */
@RunWith(AppTestRunner::class)
class CommentRepliesTest {

    private lateinit var server: StubServer
    /**
     * JUnit creates a new instance for each test, so this holds the default Locale as it stood
     * when that test began.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Signing out here means the next test starts as a guest, whatever this one signed in as.
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    /** A comment on a comic by the writer, with one reply; its id. */
    private fun thread(comicId: String, message: String, reply: String): String {
        server.post("102", "/api/v1/102/comic/$comicId/comment", "{\"message\":\"$message\"}")
        // Element 0 is taken from the comic's comment array, so the helper expects its comment to
        // be the first one stored for that comic.
        val id = server.table("comments").getAsJsonArray("comic/$comicId")[0].asJsonObject.get("itemId").asString
        server.post("102", "/api/v1/102/comic/comment/$id/reply", "{\"message\":\"$reply\"}")
        return id
    }

    private fun follow(link: String): android.content.Intent {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, link)
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun aReaderReadsTwoThreadsAndRepliesToOne() {
        val first = thread("5001", "Chapter two was great", "Thank you for reading")
        val second = thread("5002", "When is the next chapter", "Next Friday")
        // The reader signs in as 101 only after the threads are seeded by 102, so the later reply
        // is attributed to 101.
        server.signIn("101")

        // The second thread opens first, so the check on the first screen shows that each screen
        // loads its own thread.
        val other = Robolectric.buildActivity(ComicCommentReplyActivity::class.java, follow("obcom://comment/comics?id=$second")).setup().get()
        waitUntil("the second thread") { other.window.decorView.findText("Next Friday") != null }

        val screen = Robolectric.buildActivity(ComicCommentReplyActivity::class.java, follow("obcom://comment/comics?id=$first")).setup().get()
        waitUntil("the thread") { screen.window.decorView.findText("Thank you for reading") != null }
        screen.window.decorView.findText("Chapter two was great")!!

        // An empty reply is not sent.
        tap(screen.findViewById(R.id.btnSend))
        // The empty send left the stored thread with its single seeded reply.
        assertEquals(1, server.table("comments").getAsJsonArray("comic/5001")[0].asJsonObject.getAsJsonArray("replies").size())

        screen.findViewById<EditText>(R.id.input).setText("Agreed, the storm scene")
        tap(screen.findViewById(R.id.btnSend))
        waitUntil("the new reply") { screen.window.decorView.findText("Agreed, the storm scene") != null }
        val replies = server.table("comments").getAsJsonArray("comic/5001")[0].asJsonObject.getAsJsonArray("replies")
        assertEquals(2, replies.size())
        // replies[1] is the new reply, after the seeded one, and its author is the signed-in
        // reader.
        assertEquals("Reader One", replies[1].asJsonObject.getAsJsonObject("author").get("displayName").asString)
    }

    @Test
    fun aGuestFollowingAThreadLinkIsSentToSignIn() {
        val id = thread("5001", "Chapter two was great", "Thank you for reading")
        // With no one signed in, the same link resolves to the login activity instead of the
        // thread.
        assertEquals(MainLoginActivity::class.java.name, follow("obcom://comment/comics?id=$id").component?.className)
    }
}

