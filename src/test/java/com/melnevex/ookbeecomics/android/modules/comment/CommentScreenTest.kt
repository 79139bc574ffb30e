/*
 * Robolectric tests for the comment screen of a comic, an illustration or a blog, opened through
 * ActivityNavigate.openComments. Each test has its own stub server, and teardown signs out and
 * restores the default Locale. Posts go to the server as user 102 and are read back from its
 * comments table, which the tests also edit directly to set likes. The helpers reach the
 * fragment's CommentViewModel by reflection, find a list row by its text, and send input through
 * the screen's own field and button. The tests then check ordering, banned-word masking, likes and
 * the redirects for guests.
 */
package com.melnevex.ookbeecomics.android.modules.comment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Profile.post
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.ContentType
import com.melnevex.ookbeecomics.android.waitUntil
import favorites.CommentAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Locale

/** The comment screen of a comic, an illustration or a blog, opened as the app opens it. */
@RunWith(AppTestRunner::class)
class CommentScreenTest {

    private lateinit var server: StubServer
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    /**
     * A Kotlin `by lazy` property is backed by a field named with a `$delegate` suffix holding the
     * Lazy; reading its value returns the first BaseCommentFragment's view model.
     */
    private fun CommentActivity.commentViewModel() = supportFragmentManager.fragments.filterIsInstance<BaseCommentFragment>()[0].let { fragment ->
        (BaseCommentFragment::class.java.getDeclaredField("commentViewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>).value as CommentViewModel
    }

    private fun open(id: String, type: ContentType): CommentActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "Tide" is passed as the title, and the started intent is captured to build the screen.
        ActivityNavigate.getInstance().openComments(from, id, type, "Tide")
        return Robolectric.buildActivity(CommentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun CommentActivity.shows(text: String) = window.decorView.findText(text) != null

    /** The list row that shows [text]. */
    private fun CommentActivity.row(text: String): View {
        // The text must lie inside a RecyclerView row, since the walk upward stops only at a view
        // whose parent is the RecyclerView.
        var view: View = window.decorView.findText(text)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun CommentActivity.send(text: String) {
        findViewById<EditText>(R.id.et_comment_input).setText(text)
        tap(findViewById(R.id.btnSendComment))
    }

    private fun comments(thread: String) = server.table("comments").getAsJsonArray(thread)

    @Test
    fun aReaderReadsTheCommentsTopLikedFirstPostsOneWithItsBannedWordMaskedAndLikesAndUnlikesOne() {
        server.post("102", "/api/v1/102/comic/5001/comment", "{\"message\":\"First look\"}")
        server.post("102", "/api/v1/102/comic/5001/comment", "{\"message\":\"Love the colours\"}")
        server.post("102", "/api/v1/102/illustration/7001/comment", "{\"message\":\"Lovely lines\"}")
        server.post("102", "/api/v1/102/blog/302/comment", "{\"message\":\"Great inking tips\"}")
        // The older comment has a like, so it comes first, as the top-liked one.
        comments("comic/5001")[0].asJsonObject.apply { add("likers", JsonArray().apply { add("103") }); addProperty("likes", 1) }
        server.signIn("101")

        val illustration = open("7001", ContentType.ILLUSTRATION)
        waitUntil("the illustration's comment") { illustration.shows("Lovely lines") }
        val blog = open("302", ContentType.BLOG)
        waitUntil("the blog's comment") { blog.shows("Great inking tips") }

        val screen = open("5001", ContentType.COMIC)
        waitUntil("the comic's comments") { screen.shows("Love the colours") }
        // The words are masked with the list the screen has loaded: its answer has come, not just its request.
        waitUntil("the banned words") { screen.commentViewModel().maskBanWords("spoilerword") != "spoilerword" }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The top-liked "First look" is the first child, ahead of the newer "Love the colours".
        assertEquals(screen.row("First look"), list.getChildAt(0))
        assertEquals(screen.row("Love the colours"), list.getChildAt(1))

        // An empty comment is not sent.
        screen.send("")
        // The empty send reached the server with nothing, so the comic still has its two comments.
        assertEquals(2, comments("comic/5001").size())

        screen.send("The spoilerword on page two")
        waitUntil("the new comment") { screen.shows("The \uD83E\uDD2B on page two") }
        // The new comment is the third stored one, saved with its banned word already replaced.
        assertEquals("The \uD83E\uDD2B on page two", comments("comic/5001")[2].asJsonObject.get("message").asString)

        screen.row("Love the colours").findViewById<View>(R.id.likeLayout).let(::tap)
        waitUntil("the like") { screen.row("Love the colours").findViewById<TextView>(R.id.likeCount).text.toString() == "1" }
        // The like adds the signed-in reader 101 to likers, and the next tap removes it again.
        assertEquals("101", comments("comic/5001")[1].asJsonObject.getAsJsonArray("likers")[0].asString)
        screen.row("Love the colours").findViewById<View>(R.id.likeLayout).let(::tap)
        waitUntil("the unlike") { screen.row("Love the colours").findViewById<TextView>(R.id.likeCount).text.toString() == "0" }
        assertEquals(0, comments("comic/5001")[1].asJsonObject.getAsJsonArray("likers").size())

        // A comment's thread opens from its row.
        screen.row("First look").findViewById<View>(R.id.replyButton).let(::tap)
        // The thread is started for a result, so it is taken from nextStartedActivityForResult.
        val thread = Robolectric.buildActivity(ComicCommentReplyActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        waitUntil("the thread") { thread.findViewById<TextView>(R.id.txtMessage).text.toString() == "First look" }
    }

    @Test
    fun aGuestWhoCommentsOrLikesIsSentToSignInAndNothingIsSent() {
        server.post("102", "/api/v1/102/comic/5001/comment", "{\"message\":\"First look\"}")
        val screen = open("5001", ContentType.COMIC)
        // The author's frame comes after the comment and draws its row anew, so the row is tapped once it has come.
        waitUntil("the comment in its author's frame") {
            // The wait lasts until the adapter's first item carries its author frame, since that
            // frame redraws the row.
            screen.shows("First look") && (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as CommentAdapter).itemList[0].frameUrl.endsWith("dragon.png")
        }

        screen.send("Me too")
        assertEquals(MainLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.row("First look").findViewById<View>(R.id.likeLayout).let(::tap)
        val login: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(MainLoginActivity::class.java.name, login.component?.className)
        // The login intent sent from a like carries IS_BACK set to true.
        assertEquals(true, login.getBooleanExtra("IS_BACK", false))
        assertEquals(1, comments("comic/5001").size())
        // As a guest, neither the comment nor the like reached the server.
        assertEquals(0, comments("comic/5001")[0].asJsonObject.getAsJsonArray("likers").size())
    }
}
