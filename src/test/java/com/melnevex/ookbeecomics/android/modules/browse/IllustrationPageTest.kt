/*
 * Tests the illustration screen against a stub backend: what it shows for one illustration, and
 * how its like button behaves for a signed-in reader and for a guest. The shared signIn and
 * signOut helpers set and clear the session, and stop calls signOut so no test leaves the next one
 * signed in. open builds the screen from an intent that holds only the id. Each result is checked
 * both on screen and in the stub's tables.
 */
package com.melnevex.ookbeecomics.android.modules.browse

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.illustrations.IllustrationActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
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

/** The older illustration page: one illustration with its author and counters, liked and unliked. */
@RunWith(AppTestRunner::class)
class IllustrationPageTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    private fun open(id: String): IllustrationActivity {
        // The id travels under the screen's own idKey extra.
        val intent = Intent(app, IllustrationActivity::class.java).putExtra(IllustrationActivity.idKey, id)
        return Robolectric.buildActivity(IllustrationActivity::class.java, intent).setup().get()
    }

    @Test
    fun aReaderSeesTheIllustrationAndLikesAndUnlikesIt() {
        server.signIn("102")
        // The profile, as the sign-in screens store it with the session.
        val user = UserSessionManager.getInstance().getUserInfo(app)
        // The profile is set on the stored user and saved again before the screen opens, so the
        // screen finds it when it is created.
        user.userProfileModel = UserProfileModel("102", "Reader Two")
        UserSessionManager.getInstance().saveUserInfo(app, user)
        val page = open("402")
        val likes = page.findViewById<TextView>(R.id.likeCountText)
        waitUntil("the illustration") { page.findViewById<TextView>(R.id.titleText).text.toString() == "Paper dragon" }
        assertEquals("Reader One", page.findViewById<TextView>(R.id.authorName).text.toString())
        assertEquals("60", page.findViewById<TextView>(R.id.viewCountText).text.toString())
        // The counter starts at 0, so the like and unlike below show as 1 and then 0.
        assertEquals("0", likes.text.toString())
        // The view is counted by the analytics api.
        waitUntil("the view count") { server.table("viewCounts").has("illustration/402") }

        // Waiting for the like-status request, and then for a click listener on the button, keeps
        // the tap from landing before the screen has its current status.
        waitUntil("the like status") { server.log.any { it.endsWith("/illustration/402/likestatus") } }
        waitUntil("the like button") { page.findViewById<View>(R.id.likeButton).hasOnClickListeners() }
        tap(page.findViewById(R.id.likeButton))
        waitUntil("the like") { likes.text.toString() == "1" }
        // The stub's like list for 402 grows to one entry on the like and becomes empty again on
        // the unlike.
        assertEquals(1, server.table("illustrationLikes").getAsJsonArray("402").size())

        tap(page.findViewById(R.id.likeButton))
        waitUntil("the unlike") { likes.text.toString() == "0" }
        assertEquals(0, server.table("illustrationLikes").getAsJsonArray("402").size())
    }

    @Test
    fun aGuestWhoTapsLikeIsSentToSignIn() {
        val page = open("401")
        waitUntil("the illustration") { page.findViewById<TextView>(R.id.titleText).text.toString() == "Harbor at dawn" }
        tap(page.findViewById(R.id.likeButton))
        // A guest's tap starts the login screen and writes no like to the stub.
        assertEquals(MainLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertEquals(0, server.table("illustrationLikes").getAsJsonArray("401").size())
    }
}
