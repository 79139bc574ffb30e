/*
 * Drives ProfileActivity end to end under Robolectric against a StubServer that each test starts
 * fresh, edits through its tables or sessions, and inspects through its log and db. Screens are
 * reached the way the app reaches them: open lets ActivityNavigate resolve an obcom link from a
 * bare activity, then start checks the recorded intent's target class and builds that screen from
 * it. Tests then tap tabs, buttons and counters and poll with waitUntil until the views or the
 * server show the expected state. list finds a tab fragment's RecyclerView for those polls.
 * Teardown undoes the sign-in, the server and any locale change, so no test inherits another's
 * state.
 */
package com.melnevex.ookbeecomics.android.modules.Profile

import app.paging2.UserPagingSource
import org.koin.core.context.GlobalContext
import com.melnevex.ookbeecomics.android.laterPageOffline
import android.app.Activity
import com.melnevex.ookbeecomics.android.tap
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.MVVM.View.AccountProfile.WriterIllustrationFragment
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Profile.FollowersAndFollowings.FollowActivity
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnBlogFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnBookshelfFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnComicFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnCommentFragment
import com.melnevex.ookbeecomics.android.modules.Profile.Fragments.OwnIllustrationFragment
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
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.Locale

/** A user's profile opened from an obcom://authors link: its tabs, its chat board, following and the follow lists. */
@RunWith(AppTestRunner::class)
class ProfileScreensTest {

    /**
     * Used only to read string resources, so expected button and status texts follow the current
     * locale.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Assigned in start before every test; tests seed its tables and read its log, and stop shuts
     * it down.
     */
    private lateinit var server: StubServer
    /**
     * Captured when the test instance is built, so stop can restore the default locale even if a
     * test changes it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Clears any session a test made with server.signIn, so the next test starts as a guest.
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    /** Follows the link from a screen as the app does and starts the screen it asks for. */
    private fun <T : Activity> open(link: String, type: Class<T>): T {
        // A throwaway activity, set up only to be the caller; Robolectric records the activity it
        // starts instead of launching it.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, link)
        // nextStartedActivity hands back the intent that navigateByScheme recorded, and start
        // turns it into the real screen.
        return start(shadowOf(from).nextStartedActivity, type)
    }

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        // setup takes the screen through its lifecycle to resumed, so its fragments attach and
        // begin loading.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Returns null while the tab's fragment is not yet attached or has no view, which lets
     * waitUntil lambdas keep polling instead of throwing. The result is a View?, so callers cast
     * it to reach the adapter.
     */
    private fun list(screen: FragmentActivity, page: Class<out Fragment>): View? =
        screen.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun aWritersProfileListsTheirCommentsComicsIllustrationsBlogsAndShelf() {
        // Hands illustrations 401 and 403 to user 102, so the illustrations tab has exactly these
        // two.
        server.table("illustrations").getAsJsonObject("401").addProperty("userId", "102")
        server.table("illustrations").getAsJsonObject("403").addProperty("userId", "102")
        server.table("blogs").getAsJsonObject("302").addProperty("authorId", "102")
        // The shelf of 102 maps comic 5002 to true; it is the only entry, so only that comic may
        // appear on the shelf tab.
        server.table("shelves").add("102", JsonObject().apply { addProperty("5002", true) })
        // Posted through the server as user 101 before the screen opens, so the comments tab shows
        // it on its first load.
        server.post("101", "/api/user/101/profile/102/comment", "{\"message\":\"Love the harbor pages\"}")

        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        waitUntil("the header") { screen.findViewById<TextView>(R.id.tvUserName).text.toString() == "Writer Two" }
        // The seed gives 102 one follower; the counter must show it once the header has loaded.
        assertEquals("1", screen.findViewById<TextView>(R.id.tvFollower).text.toString())
        waitUntil("the comment") { list(screen, OwnCommentFragment::class.java)?.findText("Love the harbor pages") != null }

        // Tab order by index: 0 comments, 1 comics, 2 illustrations, 3 blogs, 4 shelf. Each tap is
        // followed by a read of the matching fragment's list.
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        tap(tabs.getTabAt(1)!!.view)
        waitUntil("the comics") { list(screen, OwnComicFragment::class.java)?.findText("Paper Dragons") != null }
        assertTrue(list(screen, OwnComicFragment::class.java)!!.findText("Moonlit Harbor") != null)
        tap(tabs.getTabAt(2)!!.view)
        // Two illustrations, and the trailing row.
        waitUntil("the illustrations") { (list(screen, OwnIllustrationFragment::class.java) as RecyclerView?)?.adapter?.itemCount == 3 }
        tap(tabs.getTabAt(3)!!.view)
        waitUntil("the blog") { list(screen, OwnBlogFragment::class.java)?.findText("Inking at night") != null }
        // Only blog 302 was given to 102, so a post by another author must not appear; this shows
        // the tab filters by author.
        assertTrue(list(screen, OwnBlogFragment::class.java)!!.findText("Drawing hands") == null)
        tap(tabs.getTabAt(4)!!.view)
        waitUntil("the shelf") { list(screen, OwnBookshelfFragment::class.java)?.findText("Paper Dragons") != null }
        // Moonlit Harbor is not on the seeded shelf, so the tab lists shelf entries rather than
        // every comic.
        assertTrue(list(screen, OwnBookshelfFragment::class.java)!!.findText("Moonlit Harbor") == null)

        // Another user's profile shows only what is theirs.
        val reader = open("obcom://authors?id=101", ProfileActivity::class.java)
        // The second screen loads user 101, checked by name before tabs are used.
        waitUntil("the reader's header") { reader.findViewById<TextView>(R.id.tvUserName).text.toString() == "Reader One" }
        tap(reader.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // A user with no comics gets the empty-state layout instead of rows, so the poll reads its
        // visibility.
        waitUntil("the reader's empty comics") {
            reader.supportFragmentManager.fragments.firstOrNull { it is OwnComicFragment }?.view
                ?.findViewById<View>(R.id.emptyStateLayout)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun aWritersIllustrationsLoadTheirNextPageWhileTheFirstLeavesRoomOnTheTab() {
        val illustrations = server.table("illustrations")
        // Fourteen copies of 401, ids 411 to 424, each owned by 102. deepCopy keeps each copy
        // separate, so setting userId changes neither 401 nor the other copies.
        for (id in 411..424) illustrations.add("$id", illustrations.getAsJsonObject("401").deepCopy().apply { addProperty("userId", "102") })
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        // Fifteen with the seed's one: twelve tiles leave the trailing row on the screen, which asks for the three left.
        waitUntil("both pages") { (list(screen, OwnIllustrationFragment::class.java) as RecyclerView?)?.adapter?.itemCount == 16 }
        // Exactly two requests, one for each page; a refetch of the first page would raise the
        // count.
        assertEquals(2, server.log.count { it == "GET /api/comics/users/102/ownership/illustrations" })
    }

    @Test
    fun aReaderPostsOnAWritersChatBoardAndSeesThePostThere() {
        // Signs 101 in on the server before opening 102's profile, so the screen shows the board's
        // input to a signed-in reader.
        server.signIn("101")
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        val input = screen.findViewById<EditText>(R.id.edtComment)
        // isShown also requires every parent to be visible, so this waits until the input section
        // itself is on screen.
        waitUntil("the board's input") { input.isShown }
        input.setText("See you at the harbor")
        tap(screen.findViewById(R.id.sendImageView))
        waitUntil("the post on the board") { list(screen, OwnCommentFragment::class.java)?.findText("See you at the harbor") != null }
        // After a post the server accepts, the input is emptied.
        assertEquals("", input.text.toString())
    }

    @Test
    fun aPostTheBoardRefusesKeepsTheTypedText() {
        server.signIn("101")
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        val input = screen.findViewById<EditText>(R.id.edtComment)
        waitUntil("the board's input") { input.isShown }
        // The session ended on the server (signed out on another phone): it refuses the post.
        synchronized(server) { server.db.remove("sessions") }
        input.setText("See you at the harbor")
        tap(screen.findViewById(R.id.sendImageView))
        // Runs the work the tap posted to the main looper before polling begins.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Waits for both the logged POST and the re-enabled input, so the assertion runs only
        // after the refused request has come back.
        waitUntil("the refusal") { input.isEnabled && server.log.contains("POST /api/user/101/profile/102/comment") }
        // A refused post leaves what the user typed in place.
        assertEquals("See you at the harbor", input.text.toString())
    }

    @Test
    fun aWriterOnTheirOwnProfileSeesTheirIllustrationsPendingOnesToo() {
        server.table("illustrations").getAsJsonObject("401").addProperty("userId", "102")
        // 403 also gets status 1. The writer's own list must still include it, so both
        // illustrations are counted.
        server.table("illustrations").getAsJsonObject("403").apply { addProperty("userId", "102"); addProperty("status", 1) }
        // Signed in as 102, the profile is the writer's own, and the illustrations tab uses
        // WriterIllustrationFragment.
        server.signIn("102")
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        waitUntil("the writer's illustrations") {
            screen.supportFragmentManager.fragments.firstOrNull { it is WriterIllustrationFragment }?.view
                ?.findViewById<RecyclerView>(R.id.rvItems)?.adapter?.itemCount == 2
        }
        // The reader-facing fragment must not be added on one's own profile.
        assertTrue(screen.supportFragmentManager.fragments.none { it is OwnIllustrationFragment })
    }

    @Test
    fun aWriterWhoseIllustrationsFailToLoadSeesTheTabsEmptyView() {
        server.table("illustrations").getAsJsonObject("401").addProperty("userId", "102")
        server.signIn("102")
        // The session ended on the server (signed out on another phone): it refuses the writer's own list.
        synchronized(server) { server.db.remove("sessions") }
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        waitUntil("the writer's empty illustrations") {
            screen.supportFragmentManager.fragments.firstOrNull { it is WriterIllustrationFragment }?.view
                ?.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE
        }
        // The refused request went to the writer's own endpoint, not the ownership endpoint that
        // readers' lists call.
        assertTrue(server.log.contains("GET /api/user/102/illustration"))
    }

    @Test
    fun aWriterClosesAndReopensTheirChatBoard() {
        server.signIn("102")
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        val status = screen.findViewById<TextView>(R.id.tvChatBoardStatus)
        // The board starts open, and its status text reads the enable string.
        waitUntil("the open board") { status.isShown && status.text.toString() == context.getString(R.string.enable_chat_board) }
        tap(screen.findViewById<View>(R.id.toggleChatBoard))
        waitUntil("the closed board") { status.text.toString() == context.getString(R.string.disable_chat_board) }
        // The toggle reached the server: the chatBoards table now holds false for 102.
        assertFalse(server.table("chatBoards").get("102").asBoolean)

        // A reader finds the board closed.
        server.signIn("101")
        val reader = open("obcom://authors?id=102", ProfileActivity::class.java)
        waitUntil("the reader's closed board") { reader.findViewById<View>(R.id.layoutChatBoardClosed).isShown }

        // Back to 102 before tapping the writer's screen, so the reopen request is made as the
        // writer.
        server.signIn("102")
        tap(screen.findViewById<View>(R.id.toggleChatBoard))
        waitUntil("the reopened board") { status.text.toString() == context.getString(R.string.enable_chat_board) }
        assertTrue(server.table("chatBoards").get("102").asBoolean)
    }

    @Test
    fun aReaderUnfollowsAndFollowsAWriterAndSeesBothFollowLists() {
        server.signIn("101")
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        val follow = screen.findViewById<TextView>(R.id.tvAddFollow)
        // The seed already has 101 following 102, so the button starts in the following state and
        // enabled.
        waitUntil("the follow state") { follow.isEnabled && follow.text.toString() == context.getString(R.string.following) }

        tap(follow)
        waitUntil("the unfollow") { follow.isEnabled && follow.text.toString() == context.getString(R.string.follow) }
        // Unfollowing empties 102's followers array on the server.
        assertEquals(0, server.table("followers").getAsJsonArray("102").size())
        tap(follow)
        waitUntil("the follow") { follow.isEnabled && follow.text.toString() == context.getString(R.string.following) }
        // Following again leaves exactly one 101, with no duplicate.
        assertEquals(JsonArray().apply { add("101") }, server.table("followers").getAsJsonArray("102"))

        // The writer's followers, then the reader's followings, each opened from its counter.
        val writer = open("obcom://authors?id=102", ProfileActivity::class.java)
        waitUntil("the writer's counters") { writer.findViewById<TextView>(R.id.tvFollower).text.toString() == "1" }
        tap(writer.findViewById<View>(R.id.llFollower))
        // Tapping a counter starts FollowActivity; start asserts the class before building it.
        val followers = start(shadowOf(writer).nextStartedActivity, FollowActivity::class.java)
        waitUntil("the followers") { followers.window.decorView.findText("Reader One") != null }

        val reader = open("obcom://authors?id=101", ProfileActivity::class.java)
        waitUntil("the reader's counters") { reader.findViewById<TextView>(R.id.tvFollowing).text.toString() == "1" }
        tap(reader.findViewById<View>(R.id.llFollowing))
        val followings = start(shadowOf(reader).nextStartedActivity, FollowActivity::class.java)
        waitUntil("the followings") { followings.window.decorView.findText("Writer Two") != null }
    }

    @Test
    fun aGuestWhoTapsFollowIsSentToSignIn() {
        val screen = open("obcom://authors?id=102", ProfileActivity::class.java)
        waitUntil("the header") { screen.findViewById<TextView>(R.id.tvUserName).text.toString() == "Writer Two" }
        tap(screen.findViewById<View>(R.id.tvAddFollow))
        // A guest's tap goes to the login screen instead of changing follow state.
        assertEquals(MainLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // No PUT request of any kind reached the server.
        assertFalse(server.log.any { it.startsWith("PUT") })
    }

    @Test
    fun aLaterPageOfIllustrationsThatFailsToLoadEndsTheList() {
        // The source takes its dependency from the app's global Koin container and lists user 102.
        val source = UserPagingSource(GlobalContext.get().koin.get()).apply { userId = "102" }
        // laterPageOffline's result for this source must be an empty list.
        assertEquals(emptyList<Any>(), laterPageOffline(source))
    }
}
