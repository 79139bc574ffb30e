/*
 * Drives the blog detail screen in Robolectric against a stub backend that is started before each
 * test and stopped after it. The signIn helper asks the stub server for a session and saves its
 * tokens through the session manager, so the screen's later requests go out as that account. The
 * open helper builds the activity from an intent carrying a single extra. The tests poll the views
 * with waitUntil, then read the server's tables and request log to see what the screen sent.
 */
package com.melnevex.ookbeecomics.android.modules.blogs

import android.content.Intent
import com.melnevex.ookbeecomics.android.waitUntil
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.tapLaidOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A blog post read from the blog list's intent, and liked by a signed-in reader. */
@RunWith(AppTestRunner::class)
class BlogDetailActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set anew in start for each test; because it is lateinit, reading it before start throws.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // The saved session is cleared so a test that signed in does not leave the next test
        // signed in.
        UserSessionManager.getInstance().clearUserInfo(context)
        server.stop()
    }

    private fun signIn(accountId: String) {
        val session = server.issueSession(accountId)
        val token = session.getAsJsonObject("accessToken")
        // The token and expiresIn fields of accessToken, and refreshToken, are read from the
        // server's JSON; if one is missing, the call fails here, before any screen opens.
        UserSessionManager.getInstance().saveUserInfo(context, UserInfoModel(AuthorizeModel(accountId, token.get("token").asString,
            token.get("expiresIn").asString, session.get("refreshToken").asString)))
    }

    /**
     * setup() runs create, start and resume, so the screen has begun loading before any view is
     * read.
     */
    private fun open(extra: String, value: String) = Robolectric.buildActivity(BlogDetailActivity::class.java,
        Intent(context, BlogDetailActivity::class.java).putExtra(extra, value)).setup().get()

    @Test
    fun aReaderReadsTwoPostsAndLikesOneThenUnlikesIt() {
        signIn("101")
        val first = open(BlogDetailActivity.blogIdKey, "301")
        val like = first.findViewById<TextView>(R.id.likeButton)
        // The like button becomes visible once the post has loaded for a signed-in reader, so its
        // visibility marks the end of loading.
        waitUntil("the condition") { like.visibility == View.VISIBLE }
        assertEquals("Drawing hands", first.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("02/11/2026", first.findViewById<TextView>(R.id.blogDateText).text.toString())
        assertEquals("<p>Start with the palm.</p>", shadowOf(first.findViewById<WebView>(R.id.blogWebView)).lastLoadDataWithBaseURL.data)
        assertEquals("Like", like.text.toString())

        // Four readers liked it before.
        tapLaidOut(like)
        waitUntil("the condition") { like.text.toString() == "Unlike" }
        // The stub's stored count goes from 4 to 5 on the like and back to 4 on the unlike, so
        // each tap changes the backend's count by one.
        assertEquals(5, server.table("blogs").getAsJsonObject("301").get("likeCount").asInt)
        tapLaidOut(like)
        waitUntil("the condition") { like.text.toString() == "Like" }
        assertEquals(4, server.table("blogs").getAsJsonObject("301").get("likeCount").asInt)

        // A second screen opened in the same test loads its own post by id while the first screen
        // stays open.
        val second = open(BlogDetailActivity.blogIdKey, "302")
        waitUntil("the condition") { second.findViewById<TextView>(R.id.titleText).text.toString() == "Inking at night" }
    }

    @Test
    fun aGuestSeesNoLikeButtonAndAMissingPostShowsTheEmptyPage() {
        // The stub has no post for this id, so the screen shows its empty-content layout instead.
        val missing = open(BlogDetailActivity.blogIdKey, "999")
        waitUntil("the condition") { missing.findViewById<View>(R.id.layoutEmptyContent).visibility == View.VISIBLE }

        val post = open(BlogDetailActivity.blogIdKey, "302")
        waitUntil("the condition") { post.findViewById<TextView>(R.id.titleText).text.toString() == "Inking at night" }
        assertEquals(View.GONE, post.findViewById<View>(R.id.likeButton).visibility)
        // With no session, the screen sends no like-status request at all; it does not merely hide
        // the button.
        assertTrue(server.log.none { it.contains("/likestatus") })
    }
}
