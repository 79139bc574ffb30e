/*
 * Tests ReportActivity against a StubServer; reader 101 is signed in before each test, and the
 * server is signed out and stopped after it. The screen opens either directly, with the comic
 * extras that reportComic puts on its intent, or for an illustration by following its obcom link
 * and choosing report from IllustrationItemActivity's popup menu. Each test fills the description
 * and, optionally, the reason spinner, taps submit, and then checks the contentReports array in
 * the server's db. The server may refuse a report; the tests then check the failure dialog and
 * that no second report was stored.
 */
package com.melnevex.ookbeecomics.android.modules.Report

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import profile.signIn
import profile.signOut
import profile.waitFor
import stubserver.StubServer

/** Reporting a comic or an illustration with a reason, from the report screen their screens open. */
@RunWith(AppTestRunner::class)
class ReportScreenTest {
    private lateinit var server: StubServer

    @Before
    fun signInAsReader() {
        server = StubServer.start().useAsBackend()
        // The email given here is the one the first test expects on the stored report.
        signIn(server, RuntimeEnvironment.getApplication(), "101", email = "reader@example.com")
    }

    @After
    fun leaveAsGuest() {
        signOut()
        server.stop()
    }

    /** The extras ReadMoreDialog puts on the intent for a comic. */
    private fun reportComic(id: String) = Robolectric.buildActivity(ReportActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("IS_COMIC", true).putExtra("COMIC_ID", id)
            .putExtra("ID_PATH", id).putExtra("TYPE_PATH", "comic")).setup().get()

    @Test
    fun aComicIsReportedWithItsReasonOnceADescriptionIsGiven() {
        val screen = reportComic("5002")
        // The title fills in once the comic has loaded, so the poll waits for any text before the
        // exact values are compared.
        waitFor("the comic") { screen.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        assertEquals("Paper Dragons", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Writer Two", screen.findViewById<TextView>(R.id.tvAuthorName).text.toString())

        // Without a description nothing is sent.
        tap(screen.findViewById(R.id.tvSubmit))
        // The condition is true at once, so the call serves only for whatever waitFor does before
        // it returns, before the log is read.
        waitFor("the check") { true }
        // No request ending in /report reached the server, so submitting without a description
        // sends nothing.
        assertFalse(server.log.any { it.endsWith("/report") })

        screen.findViewById<EditText>(R.id.edtDescription).setText("Copied from another site")
        tap(screen.findViewById(R.id.tvSubmit))
        // contentReports may not exist until the first report is stored, hence the null-safe size.
        waitFor("the report") { server.db.getAsJsonArray("contentReports")?.size() == 1 }
        val report = server.db.getAsJsonArray("contentReports")[0].asJsonObject
        assertEquals("5002", report.get("contentId").asString)
        assertEquals("102", report.get("authorId").asString)
        assertEquals("Copied from another site", report.get("description").asString)
        assertEquals("reader@example.com", report.get("email").asString)
        // Untouched, the spinner still supplies a non-empty subject.
        assertFalse(report.get("subject").asString.isEmpty())
    }

    @Test
    fun aReportTheServerDoesNotAcceptShowsTheFailureAndKeepsTheForm() {
        // The reader reported this comic before: the server answers that it files no second report.
        server.db.add("contentReports", JsonParser.parseString("""[{"userId": "101", "type": "comic", "contentId": "5002"}]"""))
        val screen = reportComic("5002")
        waitFor("the comic") { screen.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        screen.findViewById<EditText>(R.id.edtDescription).setText("Still copied")
        tap(screen.findViewById(R.id.tvSubmit))
        // The refusal is shown as a dialog whose description reads the sorry string.
        waitFor("the answer") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString() == screen.getString(R.string.sorry) }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvClose))
        // Closing the dialog leaves the form open.
        assertFalse(screen.isFinishing)
        // The array still holds only the seeded report.
        assertEquals(1, server.db.getAsJsonArray("contentReports").size())
    }

    @Test
    fun anIllustrationIsReportedFromItsMenuWithTheChosenReason() {
        // Owner 102 is what the report's authorId must later carry.
        server.table("illustrations").getAsJsonObject("401").addProperty("userId", "102")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://illustrations?id=401")
        val illustration = Robolectric.buildActivity(IllustrationItemActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The menu gets its click listener only after the illustration loads, so this waits for
        // it.
        waitFor("the illustration's menu") { illustration.findViewById<View>(R.id.ivMenu).hasOnClickListeners() }
        tap(illustration.findViewById(R.id.ivMenu))
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener with the report item, as choosing it in the menu would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.report))
        val screen = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(illustration).nextStartedActivity).setup().get()
        assertEquals("Harbor at dawn", screen.findViewById<TextView>(R.id.tvTitle).text.toString())

        screen.findViewById<Spinner>(R.id.spnSubject).setSelection(1)
        screen.findViewById<EditText>(R.id.edtDescription).setText("My own drawing")
        // An always-true condition, used only for what waitFor does before returning, so the
        // selection takes effect before submitting.
        waitFor("the reason") { true }
        tap(screen.findViewById(R.id.tvSubmit))
        waitFor("the report") { server.db.getAsJsonArray("contentReports")?.size() == 1 }
        val report = server.db.getAsJsonArray("contentReports")[0].asJsonObject
        // Type and id are compared as one pair, so a failure shows both values.
        assertEquals("illustration" to "401", report.get("type").asString to report.get("contentId").asString)
        assertEquals("Copyright", report.get("subject").asString)
        assertEquals("102", report.get("authorId").asString)
    }
}
