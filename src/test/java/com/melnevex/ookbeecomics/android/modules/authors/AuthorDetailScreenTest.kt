/*
 * Opens the author detail screen for writer 102 against a seeded test server, then walks through
 * the header, the four tab pages and the follow button. All seeding happens before the screen
 * opens: illustration 401 is given to the writer, a comic is put on the writer's shelf, and a
 * comment is posted as user 101 through the server. Each tab's list is found through the fragment
 * class that owns it. Every remote result is awaited with waitUntil, because the screen loads its
 * data after setup. Teardown signs out, stops the server and restores the default locale.
 */
package com.melnevex.ookbeecomics.android.modules.authors

import android.app.Activity
import com.melnevex.ookbeecomics.android.tap
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.misc.UserSessionManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnComicFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnCommentFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnIllustrationFragment
import com.melnevex.ookbeecomics.android.modules.Profile.post
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.Locale

/** The older author screen: the author's header, following them, and the four tabs. */
@RunWith(AppTestRunner::class)
class AuthorDetailScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    /**
     * The default locale is captured when the test is constructed and put back after each test, so
     * a change made during one test does not reach later ones.
     */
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

    /** Signs the user in with the profile the app keeps after a sign-in. */
    private fun signInAs(userId: String, name: String) {
        server.signIn(userId)
        // Besides opening the server session, this stores a profile with the given id and name in
        // the saved user info. The second test relies on it when it signs in with the author's own
        // id.
        UserSessionManager.getInstance().run { saveUserInfo(app, getUserInfo(app).apply { userProfileModel = UserProfileModel(userId, name) }) }
    }

    private fun open(authorId: String): AuthorDetailActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The author id is passed under the key id_key.
        val intent = Intent(from, AuthorDetailActivity::class.java).putExtra("id_key", authorId)
        return Robolectric.buildActivity(AuthorDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Returns null until that tab's fragment exists and has a view, so a wait keeps polling
     * instead of failing.
     */
    private fun list(screen: AuthorDetailActivity, page: Class<out Fragment>): RecyclerView? =
        screen.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById(R.id.recyclerView)

    @Test
    fun aReaderOpensAWritersPageGoesThroughItsTabsAndUnfollowsAndFollowsThem() {
        server.table("illustrations").getAsJsonObject("401").addProperty("userId", "102")
        // Shelf 102 gets comic 5002, which the favourites tab lists as Paper Dragons.
        server.table("shelves").add("102", JsonObject().apply { addProperty("5002", true) })
        // The comment is posted by 101 on writer 102's profile, so the chat board tab has a
        // message to find.
        server.post("101", "/api/user/101/profile/102/comment", "{\"message\":\"Love the harbor pages\"}")
        signInAs("101", "Reader One")
        val screen = open("102")
        val follow = screen.findViewById<TextView>(R.id.followButton)
        val followers = screen.findViewById<TextView>(R.id.followersView)
        waitUntil("the header") { screen.findViewById<TextView>(R.id.nameView).text.toString() == "Writer Two" }
        // In the server's data, reader 101 already follows the writer, so the button starts as
        // following with one follower.
        assertEquals(app.getString(R.string.following), follow.text.toString())
        assertEquals("1", followers.text.toString())

        val tabs = screen.findViewById<TabLayout>(R.id.tabView)
        assertEquals(4, tabs.tabCount)
        // The comics tab is the first page, so its list can be waited on without tapping a tab.
        waitUntil("the comics") { list(screen, OwnComicFragment::class.java)?.findText("Moonlit Harbor") != null }
        tap(tabs.getTabAt(1)!!.view)
        // The writer's two illustrations, and the trailing row.
        waitUntil("the illustrations") { list(screen, OwnIllustrationFragment::class.java)?.adapter?.itemCount == 3 }
        tap(tabs.getTabAt(2)!!.view)
        waitUntil("the chat board") { list(screen, OwnCommentFragment::class.java)?.findText("Love the harbor pages") != null }
        tap(tabs.getTabAt(3)!!.view)
        waitUntil("the favourites") { list(screen, AuthorFavoriteFragment::class.java)?.findText("Paper Dragons") != null }

        // The label and the count change right after the tap, before any server answer. The
        // server's follower list is checked separately afterwards.
        tap(follow)
        assertEquals(app.getString(R.string.follow), follow.text.toString())
        assertEquals("0", followers.text.toString())
        // Unfollowing empties writer 102's follower list on the server.
        waitUntil("the unfollow") { server.table("followers").getAsJsonArray("102").size() == 0 }
        // Following again puts 101 back, and the count returns to 1.
        tap(follow)
        assertEquals("1", followers.text.toString())
        waitUntil("the follow") { server.table("followers").getAsJsonArray("102").contains(JsonPrimitive("101")) }
    }

    @Test
    fun aWriterOnTheirOwnPageHasNoFollowButton() {
        signInAs("102", "Writer Two")
        val screen = open("102")
        waitUntil("the header") { screen.findViewById<TextView>(R.id.nameView).text.toString() == "Writer Two" }
        // A signed-in writer who views their own id gets the follow button hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.followButton).visibility)
    }
}
