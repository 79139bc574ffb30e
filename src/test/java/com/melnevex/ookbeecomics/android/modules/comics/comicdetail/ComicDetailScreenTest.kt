/*
 * Exercises the comic screen end to end against a fresh StubServer per test: links, chapter order,
 * the shelf, restrictions, read now, sharing, the age check, reports, reviews and ad rentals.
 * start() signs in reader 101 and saves a profile for them; stop() restores the default locale,
 * tears down every kept screen, signs out and stops the server. Rows and controls are found by
 * scrolling: shows() pages down half a list at a time, reveal() scrolls a found view fully inside
 * the list, and row() combines both to return a chapter's item view. Screens started by taps are
 * read from the shadow's recorded intents and, where the flow continues, built with Robolectric.
 */
package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.misc.AppState
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.DonationSendingActivity
import com.melnevex.ookbeecomics.android.MVVM.View.UserHistory.UserHistoryActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.modules.Report.ReportActivity
import com.melnevex.ookbeecomics.android.modules.comment.BaseCommentFragment
import com.melnevex.ookbeecomics.android.modules.comment.CommentActivity
import com.melnevex.ookbeecomics.android.modules.Profile.post
import com.melnevex.ookbeecomics.android.modules.purchase.activity.PurchaseActivity
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.util.Locale

/**
 * The comic screen, opened from a comic link as the app opens it, against the stand-in backend; the
 * tests scroll the list to a row or control before they tap it, as a user would.
 */
@RunWith(AppTestRunner::class)
class ComicDetailScreenTest {

    private lateinit var server: StubServer
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Captured when the test instance is built, before any test changes it, so stop() can restore
     * the locale that clickAsOnAndroid overrides.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // A sign-in stores the user's profile too; removing from the shelf reads its id.
        val app = RuntimeEnvironment.getApplication()
        // Reads the stored info, swaps in a profile for user 101 and writes it back, keeping the
        // rest of what signIn saved.
        UserSessionManager.getInstance().run { saveUserInfo(app, getUserInfo(app).apply { userProfileModel = UserProfileModel("101", "Reader One") }) }
    }

    @After
    fun stop() {
        Locale.setDefault(locale)
        screens.forEach { it.pause().stop().destroy() }
        signOut()
        server.stop()
    }

    /** Follows the comic link as ActivityNavigate does and opens the screen it starts. */
    private fun open(comicId: String): ComicDetailActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://comics?id=$comicId")
        val intent = shadowOf(from).nextStartedActivity
        // Asserts where the link leads before building the screen, so a wrong route fails here and
        // not later as a timeout.
        assertEquals(ComicDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ComicDetailActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /** Whether the list shows [text], scrolling it from the top down to find it. */
    private fun ComicDetailActivity.shows(text: String): Boolean {
        val list = recyclerView()
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Takes at most 20 steps of half the list's height, about ten screenfuls, and returns
        // false as soon as the list cannot scroll further down. A text that is found is also
        // revealed, so a later tap lands inside the list.
        repeat(20) {
            window.decorView.findText(text)?.let { reveal(it); return true }
            if (!list.canScrollVertically(1)) return false
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return false
    }

    /** Scrolls the list until [view] lies inside it, as a user would before a tap. */
    private fun ComicDetailActivity.reveal(view: View): View {
        val list = recyclerView()
        // Offset of the view's top from the list's top in window coordinates. Example: a list at
        // y=200, 1800 tall, and a view at y=2000, 100 tall: at is 1800, and at plus the height is
        // 1900, which exceeds 1800, so the list scrolls by 100.
        val at = IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { list.getLocationInWindow(it) }[1]
        if (at + view.height > list.height) list.scrollBy(0, at + view.height - list.height)
        else if (at < 0) list.scrollBy(0, at)
        // Idling runs the layout the scroll requested, so the view's position is current when it
        // is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /** A control of the list's header, scrolled into sight. */
    private fun ComicDetailActivity.header(id: Int): View {
        // Scrolling back to position 0 attaches the header row, so findViewById can find its
        // control; an id in no attached row gives null and fails in reveal.
        recyclerView().scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        return reveal(recyclerView().findViewById(id))
    }

    @Test
    fun aComicLinkOpensTheComicWithItsChapters() {
        val harbor = open("5001")
        // Every shows() call starts again from the top, so each title must be reachable within the
        // same poll.
        waitUntil("5001 with its chapters") { harbor.shows("Moonlit Harbor") && harbor.shows("Arrival") && harbor.shows("Low Tide") && harbor.shows("Lanterns") }

        val dragons = open("5002")
        waitUntil("5002 with its chapter") { dragons.shows("Paper Dragons") && dragons.shows("Folded Wings") }
        // Checked after the wait, so Paper Dragons' list has loaded and another comic's chapter is
        // truly absent.
        assertFalse(dragons.shows("Low Tide"))
    }

    @Test
    fun aComicWithNoWriterOpensWithItsChaptersAndNoWriterName() {
        // Removing authorId from the record checks that the screen loads without a writer instead
        // of failing.
        server.table("comics").getAsJsonObject("5001").remove("authorId")
        val harbor = open("5001")
        waitUntil("5001 with its chapters") { harbor.shows("Moonlit Harbor") && harbor.shows("Arrival") && harbor.shows("Low Tide") }
        assertFalse(harbor.shows("Writer Two"))
    }

    @Test
    fun theBannerShowsUntilClosedAndStaysClosedOnTheNextComic() {
        val harbor = open("5001")
        // No wait is needed: the banner container is visible straight after setup.
        assertEquals(View.VISIBLE, harbor.findViewById<View>(R.id.adsContainer).visibility)
        tap(harbor.findViewById(R.id.closeAdsImageView))
        assertEquals(View.GONE, harbor.findViewById<View>(R.id.adsContainer).visibility)
        assertEquals(View.GONE, open("5002").findViewById<View>(R.id.adsContainer).visibility)
    }

    @Test
    fun aScreenWithoutAComicIdClosesAtOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ComicDetailActivity::class.java)
        val screen = Robolectric.buildActivity(ComicDetailActivity::class.java, intent).setup().also { screens.add(it) }.get()
        // An intent without extras gives the screen no comic id, and it finishes during setup.
        assertTrue(screen.isFinishing)
    }

    /** The chapter titles in the order the list shows them. */
    private fun ComicDetailActivity.chapterOrder(vararg titles: String): List<String> {
        val list = recyclerView()
        // Sorts the given titles by their rows' adapter positions; row() scrolls each title into
        // sight, so every position comes from an attached row. Callers pass the titles shuffled,
        // so the result reflects the list and not the input.
        return titles.sortedBy { title -> list.getChildAdapterPosition(row(title)) }
    }

    @Test
    fun theSortButtonPutsTheNewestChapterFirstAndBack() {
        val screen = open("5001")
        waitUntil("the chapters") { screen.shows("Lanterns") }
        assertEquals(listOf("Arrival", "Low Tide", "Lanterns"), screen.chapterOrder("Lanterns", "Arrival", "Low Tide"))
        tap(screen.header(R.id.btnSort))
        // The new order may take a reload, so the test polls for it.
        waitUntil("the newest first") { screen.chapterOrder("Lanterns", "Arrival", "Low Tide") == listOf("Lanterns", "Low Tide", "Arrival") }
        tap(screen.header(R.id.btnSort))
        waitUntil("the oldest first") { screen.chapterOrder("Lanterns", "Arrival", "Low Tide") == listOf("Arrival", "Low Tide", "Lanterns") }
    }

    @Test
    fun aGuestsNewestFirstOrderStaysWhenTheScreenComesBack() {
        signOut()
        val screen = open("5001")
        waitUntil("the chapters") { screen.shows("Lanterns") }
        tap(screen.header(R.id.btnSort))
        waitUntil("the newest first") { screen.chapterOrder("Lanterns", "Arrival", "Low Tide") == listOf("Lanterns", "Low Tide", "Arrival") }
        // Back from the reader, a guest's list is redrawn in the chosen order, not reloaded.
        screens.first { it.get() === screen }.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Lanterns", "Low Tide", "Arrival"), screen.chapterOrder("Lanterns", "Arrival", "Low Tide"))
    }

    @Test
    fun theComicGoesOnTheShelfWithAlertsAndComesOffAgain() {
        val screen = open("5001")
        waitUntil("the header") { screen.shows("Moonlit Harbor") }
        tap(screen.header(R.id.btnAddToBookShelf))
        // Several dialogs may have been shown by now, so the test picks the last one still showing
        // that has the tvEnable option.
        waitUntil("the alerts choice") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvEnable) != null } }
        val alerts = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tvEnable) != null }
        tap(alerts.findViewById(R.id.tvEnable))
        // Shelves are stored per user id, with comic ids as keys; after choosing to enable alerts,
        // the value for 5001 must be true.
        waitUntil("the comic on the shelf") { server.table("shelves").getAsJsonObject("101")?.has("5001") == true }
        assertTrue(server.table("shelves").getAsJsonObject("101").get("5001").asBoolean)
        waitUntil("the added state") { screen.shows("On your bookshelf") }
        // Opened again, the comic counts the shelf holding it and the page views recorded of a chapter.
        server.table("pageViews").add("500101", com.google.gson.JsonParser.parseString("""[{"chapterId": "500101", "pageView": 3}]"""))
        val again = open("5001")
        // The count of 1 is reader 101's shelf, now holding the comic.
        waitUntil("the counts") { again.shows("Moonlit Harbor") && (again.header(R.id.addShelfTextView) as TextView).text.toString() == "1" }
        assertEquals("3", (again.header(R.id.viewTotalTextView) as TextView).text.toString())

        // The first screen is still open, so its button now takes the comic off the shelf.
        tap(screen.header(R.id.btnAddToBookShelf))
        waitUntil("the comic off the shelf") { !server.table("shelves").getAsJsonObject("101").has("5001") }
        waitUntil("the removed state") { screen.shows("Add to bookshelf") }
    }

    @Test
    fun aRestrictedComicKeepsItsChaptersFromAReaderOutsideThailand() {
        server.table("comics").getAsJsonObject("5001").addProperty("isRestricted", true)
        // The location lookup at the app's start found the reader in Japan.
        AppState.countryCode = "JP"
        // The finally block puts the country back to TH, so later tests do not run with a reader
        // in Japan.
        try {
            val screen = open("5001")
            waitUntil("the chapters") { screen.shows("Moonlit Harbor") && screen.shows("Arrival") }
            // The reduced header with its own sort replaces the full one.
            assertTrue(screen.header(R.id.llHideInfo).isShown)
            assertFalse(screen.recyclerView().findViewById<View>(R.id.btnSort).isShown)
            val row = screen.row("Arrival")
            assertEquals(screen.getString(R.string.restricted), row.findViewById<TextView>(R.id.tvUnavailable).text.toString())
            tap(row)
            // A null next intent means tapping the restricted row started nothing.
            assertEquals(null, shadowOf(screen).nextStartedActivity)
        } finally {
            AppState.countryCode = "TH"
        }
    }

    @Test
    fun theDescriptionOpensTheReadMoreDialog() {
        val screen = open("5001")
        waitUntil("the header") { screen.shows("Moonlit Harbor") }
        tap(screen.header(R.id.tvComicName))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Moonlit Harbor", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Writer Two", dialog.findViewById<TextView>(R.id.tvAuthor).text.toString())
    }

    @Test
    fun aFreeChapterOpensTheReaderAndALockedOneDoesNot() {
        val screen = open("5001")
        waitUntil("the chapters") { screen.shows("Arrival") && screen.shows("Low Tide") }
        tap(screen.row("Arrival"))
        val reader = shadowOf(screen).nextStartedActivity
        assertEquals(ReaderComicsActivity::class.java.name, reader.component!!.className)
        assertEquals("5001", reader.getStringExtra("COMIC_ID_KEY"))
        // Chapter ids here are the comic id followed by a two-digit sequence: 5001 and 01 give
        // 500101.
        assertEquals("500101", reader.getStringExtra("COMIC_SELECTED_CHAPTER_ID_KEY"))

        tap(screen.row("Low Tide"))
        val next = shadowOf(screen).nextStartedActivity
        // The locked row may start something, but not with 500102 as the chosen chapter.
        assertNotEquals("500102", next?.getStringExtra("COMIC_SELECTED_CHAPTER_ID_KEY"))
    }

    @Test
    fun readNowStartsTheComicAndContinueOpensTheChapterReadLast() {
        val harbor = open("5001")
        waitUntil("the read button") { harbor.shows("Moonlit Harbor") && harbor.shows("Read now") }
        tap(harbor.findViewById(R.id.textViewReadNow))
        val first = shadowOf(harbor).nextStartedActivity
        assertEquals(ReaderComicsActivity::class.java.name, first.component!!.className)
        assertEquals("5001", first.getStringExtra("COMIC_ID_KEY"))
        // Read now on this comic passes an empty chapter id, not the id of a chapter.
        assertEquals("", first.getStringExtra("COMIC_SELECTED_CHAPTER_ID_KEY"))

        // The user reads Paper Dragons' chapter from its list: the comic goes on from there, and comes
        // first in the reading history (it was last).
        val dragons = open("5002")
        waitUntil("the chapter") { dragons.shows("Folded Wings") }
        tap(dragons.row("Folded Wings"))
        // The chapter row starts the reader for a result, so its intent is taken from the
        // for-result queue.
        val read = shadowOf(dragons).nextStartedActivityForResult
        val reader = Robolectric.buildActivity(ReaderComicsActivity::class.java, read.intent).setup()
        // The reader is torn down only once isChapterLoaded reports its chapter loaded.
        waitUntil("the chapter's pages") { reader.get().isChapterLoaded }
        reader.pause().stop().destroy()
        // Hands the reader's result code and data back to the comic screen as though the reader
        // had closed; the resume below then lets the screen show Continue reading.
        shadowOf(dragons).receiveResult(read.intent, shadowOf(reader.get()).resultCode, shadowOf(reader.get()).resultIntent)
        screens.first { it.get() === dragons }.pause().resume()
        waitUntil("the continue button") { dragons.shows("Continue reading") }
        tap(dragons.findViewById(R.id.textViewReadNow))
        assertEquals("500201", shadowOf(dragons).nextStartedActivity.getStringExtra("COMIC_SELECTED_CHAPTER_ID_KEY"))
        val history = Robolectric.buildActivity(UserHistoryActivity::class.java, Intent(dragons, UserHistoryActivity::class.java)).setup().also { screens.add(it) }.get()
        val rows = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHistory)
        waitUntil("Paper Dragons first in the history") {
            // Exactly two history entries, with Paper Dragons in the first row.
            rows.adapter?.itemCount == 2 && rows.getChildAt(0)?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Paper Dragons"
        }

        // A chapter read last beyond the first page of chapters (7), locked again, goes to its purchase.
        for (n in 4..9) server.table("readerChapters").add("50010$n", com.google.gson.JsonParser.parseString(
            """{"comicId": "5001", "title": "Chapter $n", "subtitle": "Part $n", "sortSequence": $n, "pages": 2, "price": ${if (n == 9) 5 else 0}}"""))
        // Points reader 101's last-read chapter of 5001 at the priced chapter 9.
        server.table("recentlyRead").getAsJsonObject("101").addProperty("5001", 500109)
        val later = open("5001")
        waitUntil("the continue button") { later.shows("Continue reading") }
        tap(later.findViewById(R.id.textViewReadNow))
        // peekNextStartedActivity leaves the intent queued, so the wait can poll without using it
        // up.
        waitUntil("the purchase screen") { shadowOf(later).peekNextStartedActivity()?.component?.className == PurchaseActivity::class.java.name }
        // The purchase intent carries the chapter as a parcelable ChapterModel, whose id must be
        // chapter 9's.
        assertEquals("500109", shadowOf(later).nextStartedActivity.getParcelableExtra<ChapterModel>("CHAPTER_MODEL")!!.id)
    }

    @Test
    fun theGiftButtonOpensTheDonationScreenForThisComic() {
        val screen = open("5002")
        waitUntil("the header") { screen.shows("Paper Dragons") }
        tap(screen.findViewById(R.id.donate_container))
        val donation = shadowOf(screen).nextStartedActivity
        assertEquals(DonationSendingActivity::class.java.name, donation.component!!.className)
        assertEquals("5002", donation.getStringExtra("COMIC_ID"))
    }

    @Test
    fun theShareSheetSendsOrCopiesTheComicsLinkAndSaysWhenAnAppIsMissing() {
        val screen = open("5001")
        waitUntil("the header") { screen.shows("Moonlit Harbor") }
        tap(screen.header(R.id.ivShare))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val link = "http://www.mangashelf.example/manga-and-comics/detail-page/5001?lang=th"

        // Share-more starts a chooser that wraps a SEND intent whose text is the comic's link.
        tap(sheet.findViewById(R.id.shareMoreLayout))
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))

        tap(sheet.findViewById(R.id.copyLinkLayout))
        // Copy puts the same link into the clipboard's primary clip.
        val clipboard = screen.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // No LINE app on this device: the sheet says so and opens nothing.
        tap(sheet.findViewById(R.id.shareLindLayout))
        assertEquals(screen.getString(R.string.no_app_installed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        tap(sheet.findViewById(R.id.bottomSheetCancel))
        // Cancel closes the sheet.
        assertFalse(sheet.isShowing)
    }

    /** The age check's dialog once it shows. */
    private fun ageCheck(): android.app.Dialog {
        // The age check is recognised by its tvBirthdate field, and the test waits because the
        // check appears only after the screen opens.
        waitUntil("the age check") { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.tvBirthdate) != null } }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Clicks [id] with a Gregorian default calendar, as Android's always is: the app makes Thai the
     * default locale, which on the JVM alone brings the Buddhist calendar to the age check.
     */
    private fun android.app.Dialog.clickAsOnAndroid(id: Int) {
        // The ca-gregory Unicode extension keeps Thai as the language while forcing the Gregorian
        // calendar, and it is set right before each click so it is in effect when the click is
        // handled.
        Locale.setDefault(Locale.forLanguageTag("th-TH-u-ca-gregory"))
        tap(findViewById(id))
    }

    private fun android.app.Dialog.confirmBirthYear(year: Int) {
        clickAsOnAndroid(R.id.tvBirthdate)
        // The birth-date field opens a DatePickerDialog; month 0 and day 1 choose the first day of
        // the given year, and the positive button confirms.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, 0, 1)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // Idling lets the chosen date reach the age check before it is confirmed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        clickAsOnAndroid(R.id.tvConfirm)
    }

    @Test
    fun aMatureComicClosesForAReaderUnder18AndOpensForOneOver18() {
        server.table("comics").getAsJsonObject("5002").addProperty("isMature", true)
        val young = open("5002")
        val check = ageCheck()
        // Without a birth date the check stays.
        tap(check.findViewById(R.id.tvConfirm))
        assertTrue(check.isShowing)
        // A birth year making the reader under 18; the notice that follows has a tvOk that closes
        // the comic screen.
        check.confirmBirthYear(2015)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk))
        assertTrue(young.isFinishing)

        val adult = open("5002")
        // A birth year making the reader over 18 closes the check and leaves the screen open.
        ageCheck().confirmBirthYear(1990)
        assertFalse(adult.isFinishing)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvBirthdate) != null })
        // Passed, the comic opens without the check for a day.
        val again = open("5002")
        waitUntil("the header") { again.shows("Paper Dragons") }
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvBirthdate) != null })
    }

    @Test
    fun theReadMoreDialogReportsTheComicWithAReason() {
        val screen = open("5001")
        waitUntil("the header") { screen.shows("Moonlit Harbor") }
        tap(screen.header(R.id.tvComicName))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llReport))
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().also { screens.add(it) }.get()
        waitUntil("the comic") { report.findViewById<TextView>(R.id.tvTitle).text.toString() == "Moonlit Harbor" }
        // Index 1 selects the spinner's second subject.
        report.findViewById<Spinner>(R.id.spnSubject).setSelection(1)
        report.findViewById<EditText>(R.id.edtDescription).setText("Pages out of order")
        report.findViewById<EditText>(R.id.edtEmail).setText("reader@example.com")
        tap(report.findViewById(R.id.tvSubmit))
        // Reports land in the server's contentReports array, and exactly one must arrive.
        waitUntil("the report") { server.db.getAsJsonArray("contentReports")?.size() == 1 }
        val sent = server.db.getAsJsonArray("contentReports")[0].asJsonObject
        assertEquals("comic" to "5001", sent.get("type").asString to sent.get("contentId").asString)
        assertEquals("Pages out of order", sent.get("description").asString)
    }

    @Test
    fun theReviewsEntryOpensTheComicsComments() {
        // A review from another user, 102, is posted to comic 5002 before the screen opens, so the
        // count reads one.
        server.post("102", "/api/v1/102/comic/5002/comment", "{\"message\":\"Folded beautifully\"}")
        val screen = open("5002")
        waitUntil("the review count") { screen.findViewById<TextView>(R.id.tvReviewCount).text.toString() == "Reviews (1)" }
        tap(screen.findViewById(R.id.btn_review))
        val comments = shadowOf(screen).nextStartedActivity
        assertEquals(CommentActivity::class.java.name, comments.component!!.className)
        // The comment screen receives the comic's id, the path segment comics and the comic's
        // title as extras.
        assertEquals("5002", comments.getStringExtra(BaseCommentFragment.idKey))
        assertEquals("comics", comments.getStringExtra(BaseCommentFragment.commentUrlPathKey))
        assertEquals("Paper Dragons", comments.getStringExtra(BaseCommentFragment.itemNameKey))
    }

    /** The chapter row that shows [title], scrolled into sight. */
    private fun ComicDetailActivity.row(title: String): View {
        assertTrue("no row $title", shows(title))
        // shows() has just scrolled the title into the window, so findText finds it, and the climb
        // stops at the list's direct child.
        var view: View = window.decorView.findText(title)!!
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return reveal(view)
    }

    private fun ComicDetailActivity.unlocked(title: String) = row(title).let {
        // A chapter counts as unlocked when the lock frame is gone and the purchased marker is
        // shown; isShown also requires every ancestor to be visible.
        it.findViewById<View>(R.id.lockChapterContainerFrame).visibility == View.GONE && it.findViewById<View>(R.id.alreadyPurchaseTextView).isShown
    }

    /**
     * Every step is null-safe: no dialog, a dismissed dialog or a missing window all give false.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.findText(text) != null

    @Test
    fun aLockedChapterIsRentedForAWatchedAdThenTheNextWithTheRememberedChoice() {
        // Setting ads on the unlock offers for chapters 2 and 3 makes the ad option available for
        // both.
        server.table("unlockOffers").getAsJsonObject("500102").addProperty("ads", true)
        server.table("unlockOffers").getAsJsonObject("500103").addProperty("ads", true)
        // The app starts the ad SDK when it opens.
        AdsUnityManager().initialize()
        val screen = open("5001")
        waitUntil("the chapters") { screen.shows("Low Tide") && screen.shows("Lanterns") }
        tap(screen.row("Low Tide"))
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PurchaseActivity::class.java.name, started.intent.component!!.className)
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, started.intent).setup()
        waitUntil("the ad option") { purchase.get().findViewById<View>(R.id.clRentByAds).isShown }
        // Two chapters are locked, so the comic's answer offers them all too.
        assertTrue(purchase.get().findViewById<View>(R.id.clUnlockAll).isShown)
        tap(purchase.get().findViewById(R.id.clRentByAds))
        tap(purchase.get().findViewById(R.id.tvSubmit))
        // Idling runs the submit's work before the screen is paused and resumed.
        shadowOf(Looper.getMainLooper()).idle()
        // Back from the ad, the purchase screen resumes and rents the chapter; then the comic screen shows it.
        purchase.pause().resume()
        waitUntil("the rent answer") { dialogShows("Rented Chapter 2") }
        // The rented chapter's id must be in reader 101's unlocked list on the server.
        assertTrue(server.table("unlockedChapters").getAsJsonArray("101").toString().contains("500102"))
        ShadowDialog.getLatestDialog().dismiss()
        purchase.pause().stop().destroy()
        // The comic screen resumes only after the purchase screen is destroyed, so it can pick up
        // the chapter's new unlocked state.
        screens.first { it.get() === screen }.pause().resume()
        waitUntil("chapter 2 unlocked on the list") { screen.unlocked("Low Tide") }

        // The ad is now the reader's default unlock: the next chapter asks to watch, and the comic screen rents it.
        tap(screen.row("Lanterns"))
        // With the ad remembered, tapping the row shows a dialog instead of the purchase screen,
        // and tvUnlock accepts it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvUnlock))
        shadowOf(Looper.getMainLooper()).idle()
        // The resume stands for coming back from the ad, after which the list must show chapter 3
        // unlocked.
        screens.first { it.get() === screen }.pause().resume()
        waitUntil("chapter 3 unlocked on the list") { screen.unlocked("Lanterns") }
        assertTrue(server.table("unlockedChapters").getAsJsonArray("101").toString().contains("500103"))
    }
}
