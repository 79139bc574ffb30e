/*
 * Tests a single illustration screen in Robolectric against a StubServer backend. open() sends the
 * link with the illustration's id through ActivityNavigate and builds the activity from the intent
 * that was started. Every test begins with illustration 401 owned by user 102. Tests act as a
 * reader, a guest, the owner, or a writer whose work was rejected. They check the stub's tables
 * and logs, and the intents each action starts. Menu actions are chosen by calling the popup's
 * listener directly. The default locale is restored after each test.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Contest.ContestDetailActivity
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.Report.ReportActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tapLaidOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.StubServer
import profile.signIn as signInWithEmail
import java.util.Locale

/**
 * One illustration opened from an obcom://illustrations link: its picture, tags and the illustrator's
 * other work; liked, unliked, shared, reported, deleted by its owner, and its author's profile opened.
 */
@RunWith(AppTestRunner::class)
class IllustrationItemScreenTest {

    private lateinit var server: StubServer
    /**
     * The default locale is captured when the test instance is created and restored in stop, so a
     * locale change made during a test does not reach later tests.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // Sets user 102 as the owner of 401, which the delete-by-owner path relies on and which
        // decides whose profile the author name opens.
        server.table("illustrations").getAsJsonObject("401").addProperty("userId", "102")
    }

    @After
    fun stop() {
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    /**
     * A plain activity serves as the origin. The link's query carries the id, and the next intent
     * that origin started builds the illustration screen.
     */
    private fun open(id: String): IllustrationItemActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://illustrations?id=$id")
        return Robolectric.buildActivity(IllustrationItemActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * Returns the account ids that liked the illustration, or null when the stub has no entry for
     * it.
     */
    private fun likers(id: String): JsonArray? = server.table("illustrationLikes").getAsJsonArray(id)

    @Test
    fun aReaderLikesAndUnlikesAnIllustrationAndOpensItsIllustratorsProfile() {
        server.signIn("101")
        // Another illustration is opened and loaded first. The second screen below must then show
        // 401's own data, not 403's.
        val other = open("403")
        waitUntil("the other illustration") { other.findViewById<TextView>(R.id.tvImageName).text.toString() == "Lanterns" }

        val screen = open("401")
        val title = screen.findViewById<TextView>(R.id.tvImageName)
        waitUntil("the illustration") { title.text.toString() == "Harbor at dawn" }
        assertEquals("Writer Two", screen.findViewById<TextView>(R.id.tvAuthorName).text.toString())
        val likes = screen.findViewById<TextView>(R.id.tvLike)
        // The like text starts with the count followed by a space, so a "0 " prefix means zero
        // likes.
        waitUntil("the like count") { likes.text.startsWith("0 ") }

        tapScrolled(screen.findViewById(R.id.llLike))
        waitUntil("the like") { likes.text.startsWith("1 ") }
        assertEquals(JsonArray().apply { add("101") }, likers("401"))
        tapScrolled(screen.findViewById(R.id.llLike))
        waitUntil("the unlike") { likes.text.startsWith("0 ") }
        // Unliking leaves an empty array under 401 rather than removing the entry, so !! is safe
        // here.
        assertEquals(0, likers("401")!!.size())

        tapScrolled(screen.findViewById(R.id.tvAuthorName))
        // The author tap starts ProfileActivity with the owner's id under id_key, here 102.
        val profile = shadowOf(screen).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component?.className)
        assertEquals("102", profile.getStringExtra("id_key"))
    }

    @Test
    fun aGuestCannotLikeAnIllustration() {
        val screen = open("401")
        val likes = screen.findViewById<TextView>(R.id.tvLike)
        waitUntil("the like count") { likes.text.startsWith("0 ") }
        tapScrolled(screen.findViewById(R.id.llLike))
        // Even as a guest, the tap sends a PUT, and the test waits for it to be logged. The stub
        // still records no like, and the count stays at zero.
        waitUntil("the refused like") { server.log.any { it.startsWith("PUT") } }
        // Passes whether the stub has no entry or an empty one.
        assertEquals(null, likers("401")?.takeIf { it.size() > 0 })
        assertEquals(true, likes.text.startsWith("0 "))
    }

    @Test
    fun aReaderSeesTheHashtagsTheIllustratorsOtherWorkAndTheFullImage() {
        // The first tag carries a contest link and contest id 41; the second carries no contest.
        // Tapping the first tag must open contest 41.
        server.table("illustrations").getAsJsonObject("401").add("hashTags", JsonParser.parseString(
            """[{"name":"#harbors","schemeLinkUrl":"obcom://contest/illustrations?id=41","contestId":41},{"name":"#dawn","schemeLinkUrl":""}]"""))
        val screen = open("401")
        waitUntil("the illustration") { screen.findViewById<TextView>(R.id.tvImageName).text.toString() == "Harbor at dawn" }
        assertEquals("#dawn", screen.findViewById<TextView>(R.id.tvHashtag2).text.toString())
        tapScrolled(screen.findViewById(R.id.tvHashtag1))
        val contest = shadowOf(screen).nextStartedActivity
        assertEquals(ContestDetailActivity::class.java.name, contest.component?.className)
        // The contest id arrives as the string extra ID.
        assertEquals("41", contest.getStringExtra("ID"))
        // Writer Two's other illustration, without the one shown.
        waitUntil("the other work") { screen.findViewById<RecyclerView>(R.id.rvContent).adapter?.itemCount == 1 }

        tapScrolled(screen.findViewById(R.id.ivImage))
        // The full image is a navigation destination inside the screen's NavHostFragment, not a
        // separate activity.
        val host = screen.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        assertEquals(R.id.fullImageFragment, host.navController.currentDestination?.id)
    }

    /** Picks [item] from the illustration's menu, as a tap on the menu button shows it. */
    private fun pickFromMenu(screen: IllustrationItemActivity, item: Int) {
        // Waits until the menu button has a click listener, which it gets only once the
        // illustration has loaded.
        waitUntil("the menu") { screen.findViewById<View>(R.id.ivMenu).hasOnClickListeners() }
        tap(screen.findViewById(R.id.ivMenu))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's item listener directly with the chosen item, just as a user's pick
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    @Test
    fun aReaderSharesOrReportsAnIllustrationAndItsOwnerDeletesIt() {
        server.signIn("101")
        val seen = open("401")
        pickFromMenu(seen, R.id.share)
        // Sharing shows a dialog. It is dismissed so that the report pick which follows is the
        // only open action.
        waitUntil("the share sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        pickFromMenu(seen, R.id.report)
        val report = shadowOf(seen).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component?.className)
        // The report screen receives the content type under TYPE_PATH and the id under ID_PATH.
        assertEquals("illustration", report.getStringExtra("TYPE_PATH"))
        assertEquals("401", report.getStringExtra("ID_PATH"))

        // Its owner, with the illustration sent to a contest, has delete in the menu.
        server.table("illustrations").getAsJsonObject("401").addProperty("contestId", 41)
        // This switches the session to the owner without signing out first.
        server.signIn("102")
        val own = open("401")
        pickFromMenu(own, R.id.delete)
        // The delete confirmation is a dialog, and its submit starts the deletion.
        tapLaidOut(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit))
        waitUntil("the deletion") { !server.table("illustrations").has("401") }
        // Only 401 is removed; 403 is still in the stub.
        assertEquals(true, server.table("illustrations").has("403"))
    }

    @Test
    fun aWriterConfirmsTheCopyrightOfAnIllustrationRejectedForIt() {
        // Gives 403 to user 102 with the status and reject values that the writer's list marks as
        // rejected.
        server.table("illustrations").getAsJsonObject("403").apply { addProperty("userId", "102"); addProperty("status", 3); addProperty("rejectStatus", 1) }
        // This uses the profile package's sign-in, which also puts an email on the account.
        signInWithEmail(server, RuntimeEnvironment.getApplication(), "102", email = "writer@example.com")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://authors?id=102")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        tap(profile.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        // The writer's own list marks the rejected illustration; a tap on it opens it.
        val rows = { profile.findViewById<RecyclerView>(R.id.rvItems).let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
        waitUntil("the rejected illustration") { rows().any { it.findViewById<View>(R.id.clReject).visibility == View.VISIBLE } }
        tap(rows().first { it.findViewById<View>(R.id.clReject).visibility == View.VISIBLE })
        // The rejected illustration is opened from the intent that the profile screen started for
        // the tapped row.
        val rejected = Robolectric.buildActivity(IllustrationItemActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitUntil("the copyright confirmation") { rejected.findViewById<View>(R.id.tvConfirmCopyright).isShown }
        tapScrolled(rejected.findViewById(R.id.tvConfirmCopyright))

        val confirm = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(rejected).nextStartedActivity).setup().get()
        assertEquals("Lanterns", confirm.findViewById<TextView>(R.id.tvTitle).text.toString())
        confirm.findViewById<EditText>(R.id.edtDescription).setText("Drawn by me in 2025")
        tapScrolled(confirm.findViewById(R.id.tvSubmit))
        waitUntil("the claim") { server.db.getAsJsonArray("copyrightClaims")?.size() == 1 }
        val claim = server.db.getAsJsonArray("copyrightClaims")[0].asJsonObject
        assertEquals(confirm.getString(R.string.report_confirm_copyright), claim.get("subject").asString)
        assertEquals("Drawn by me in 2025", claim.get("description").asString)
        // The illustration is back in review, and closing the answer leaves the form.
        waitUntil("the answer") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString() == confirm.getString(R.string.done) }
        // After the claim, the stub puts 403 back to status 1, which is the state the comment
        // above calls in review.
        assertEquals(1, server.table("illustrations").getAsJsonObject("403").get("status").asInt)
        tapLaidOut(ShadowDialog.getLatestDialog().findViewById(R.id.tvClose))
        // Closing the answer dialog finishes the report form.
        assertEquals(true, confirm.isFinishing)
    }
}
