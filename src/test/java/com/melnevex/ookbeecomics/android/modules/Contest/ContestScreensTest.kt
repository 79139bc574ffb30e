package com.melnevex.ookbeecomics.android.modules.Contest

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.pullToRefresh
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Locale

/** The contest list and a contest's entries, opened by the app's obcom://contest links. */
@RunWith(AppTestRunner::class)
class ContestScreensTest {

    private lateinit var server: StubServer
    /**
     * Captured before each test runs and restored in stop, so no test leaves another locale
     * behind.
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

    private fun open(link: String): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, link)
        val intent = shadowOf(from).nextStartedActivity
        // The class is loaded by the intent's component name; component!! throws for an intent
        // without one, and asSubclass throws if the class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so !!
     * throws for an off-screen row.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The last adapter item is left out so it is not read as a contest row: with itemCount 4, rows
     * 0 to 2 give three statuses.
     */
    private fun RecyclerView.statuses() = (0 until adapter!!.itemCount - 1).map { row(it).findViewById<TextView>(R.id.tvContestStatus).text.toString() }

    private fun entries(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvContest)

    @Test
    fun theContestListShowsTheServersContestsAndARowOpensItsEntries() {
        val list = open("obcom://contest")
        val rows = list.findViewById<RecyclerView>(R.id.contestRecyclerView)
        waitUntil("the contests") { rows.statuses() == listOf("Now", "Now", "Closed") }

        tap(rows.row(0))
        val detail = Robolectric.buildActivity(ContestDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The title is set from the tapped row, before any entries load.
        assertEquals("Autumn sketch", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
        waitUntil("the entries") { entries(detail).findText("Harbor at dawn") != null && entries(detail).findText("Lanterns") != null }
        assertEquals("Reader One", entries(detail).row(0).findViewById<TextView>(R.id.authorText).text.toString())

        // The rules link names a blog post, which opens by its id.
        tap(detail.findViewById(R.id.tvHashTag))
        assertEquals("301", shadowOf(detail).nextStartedActivity.getStringExtra(BlogDetailActivity.blogIdKey))

        // A guest's love goes to the sign-in screen and sends nothing.
        tap(entries(detail).row(0).findViewById(R.id.loveButton))
        // Loving as a guest starts MainLoginActivity for a result with request code 7777.
        val login = shadowOf(detail).nextStartedActivityForResult
        assertEquals(MainLoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(7777, login.requestCode)
        // No PUT reached the server, so nothing was sent for the guest's tap.
        assertTrue(server.log.none { it.startsWith("PUT") })
    }

    @Test
    fun aReaderLovesAComicEntryAndOnReturningTakesTheLoveBack() {
        server.signIn("101")
        // The id in the link alone opens the comic contest; nothing is passed from a list.
        val first = open("obcom://contest/comics?id=42")
        // Opened by its id, the contest's header comes from the server.
        waitUntil("the header") { first.findViewById<TextView>(R.id.tvTitle).text.toString() == "Short comic" }
        waitUntil("the entries") { entries(first).findText("Paper Dragons") != null }
        // Takes the screen as a parameter so the same reading serves both openings of the contest.
        val count = { screen: Activity -> entries(screen).row(0).findViewById<TextView>(R.id.countText).text.toString() }
        assertEquals("0", count(first))

        tap(entries(first).row(0).findViewById(R.id.loveButton))
        waitUntil("the love") { count(first) == "1" }
        // The love is stored under key 42/5001 as a list holding the reader's id.
        assertEquals(listOf(JsonPrimitive("101")), server.table("contestLoves").getAsJsonArray("42/5001").toList())

        // Back on the contest, the entry is known as loved, so the tap takes the love back.
        val again = open("obcom://contest/comics?id=42")
        waitUntil("the entries") { count(again) == "1" }
        tap(entries(again).row(0).findViewById(R.id.loveButton))
        waitUntil("the unlove") { count(again) == "0" }
        assertEquals(0, server.table("contestLoves").getAsJsonArray("42/5001").size())
    }

    @Test
    fun aReaderLikesAnIllustrationEntry() {
        server.signIn("101")
        val screen = open("obcom://contest/illustrations?id=41")
        waitUntil("the entries") { entries(screen).findText("Lanterns") != null }
        // Liking row 1 adds the reader's id to illustrationLikes under 403.
        tap(entries(screen).row(1).findViewById(R.id.loveButton))
        waitUntil("the like") { entries(screen).row(1).findViewById<TextView>(R.id.countText).text.toString() == "1" }
        assertTrue(server.table("illustrationLikes").getAsJsonArray("403").contains(JsonPrimitive("101")))
    }

    @Test
    fun aLikeGivenOnAnEntrysOwnPageShowsBackOnTheContest() {
        server.signIn("101")
        val contest = open("obcom://contest/illustrations?id=41")
        waitUntil("the entries") { entries(contest).findText("Lanterns") != null }
        tap(entries(contest).row(1))
        val page = shadowOf(contest).nextStartedActivityForResult
        // The entry's page is started for a result with request code 9999, which carries the like
        // back.
        assertEquals(9999, page.requestCode)

        val illustration = Robolectric.buildActivity(IllustrationItemActivity::class.java, page.intent).setup().get()
        val likes = illustration.findViewById<TextView>(R.id.tvLike)
        // The like text begins with the count and a space, so "0 " means no likes yet.
        waitUntil("the illustration") { likes.text.startsWith("0 ") }
        tapScrolled(illustration.findViewById(R.id.llLike))
        waitUntil("the like") { likes.text.startsWith("1 ") }
        illustration.onBackPressed()
        // The page's result code and intent are handed back to the contest, which updates row 1's
        // count from them.
        shadowOf(contest).receiveResult(page.intent, shadowOf(illustration).resultCode, shadowOf(illustration).resultIntent)
        waitUntil("the like on the contest") { entries(contest).row(1).findViewById<TextView>(R.id.countText).text.toString() == "1" }
    }

    @Test
    fun theListAndTheEntriesAskForTheNextPageFromTheEndOfTheFirst() {
        val contests = server.db.getAsJsonArray("contests")
        for (id in 50 until 59) {
            // Each copy is a deep copy with its own id (50 to 58) and title, so copies do not
            // share nested arrays: 3 contests + 9 = 12 rows, plus the extra last item, give 13.
            contests.add(contests[0].deepCopy().asJsonObject.apply { addProperty("id", id); addProperty("title", "Contest $id") })
        }
        val list = open("obcom://contest")
        val rows = list.findViewById<RecyclerView>(R.id.contestRecyclerView)
        // Scrolled to its end as a user would, the list asks for the next page.
        waitUntil("both pages") { rows.scrollToPosition(rows.adapter!!.itemCount - 1); rows.adapter!!.itemCount == 13 }
        assertEquals(2, server.log.count { it == "GET /api/comics/contests" })

        // Added only to the first contest's entries, after the copies were taken, so the copies
        // keep their original entries.
        repeat(12) { contests[0].asJsonObject.getAsJsonArray("entries").add("402") }
        val detail = open("obcom://contest/illustrations?id=41")
        waitUntil("both pages of entries") { entries(detail).run { scrollToPosition(adapter!!.itemCount - 1); adapter!!.itemCount == 15 } }
        // The entries, too, are fetched in two pages.
        assertEquals(2, server.log.count { it == "GET /api/comics/contests/41/illustrations" })
    }

    @Test
    fun aListThatTheServerFailsShowsTheEmptyPage() {
        // Without its contests data the server fails the list request.
        server.db.remove("contests")
        val list = open("obcom://contest")
        waitUntil("the empty page") { list.findViewById<View>(R.id.layoutEmptyContent).visibility == View.VISIBLE }
        // At most the one extra item remains, so no contest rows are shown.
        assertFalse(list.findViewById<RecyclerView>(R.id.contestRecyclerView).adapter!!.itemCount > 1)
    }

    @Test
    fun aRefreshAfterAFailedLoadShowsTheContestsInsteadOfTheEmptyPage() {
        // remove returns the removed array, which is kept to put back before the refresh.
        val contests = server.db.remove("contests")
        val list = open("obcom://contest")
        waitUntil("the empty page") { list.findViewById<View>(R.id.layoutEmptyContent).visibility == View.VISIBLE }
        server.db.add("contests", contests)
        pullToRefresh(list.findViewById(R.id.contestSwipeRefresh))
        waitUntil("the contests") { list.findViewById<RecyclerView>(R.id.contestRecyclerView).adapter!!.itemCount > 1 }
        // Once the refresh loads the contests, the empty page is hidden again.
        assertEquals(View.GONE, list.findViewById<View>(R.id.layoutEmptyContent).visibility)
    }
}
