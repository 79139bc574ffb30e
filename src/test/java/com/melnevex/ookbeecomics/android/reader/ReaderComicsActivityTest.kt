/*
 * Drives the comic reader activity under Robolectric against a StubServer that each test starts as
 * the backend, with user "101" signed in. Each test first seeds the server's tables (unlocks,
 * passes, chapters, balances), then opens the reader through open(). open() sends a real
 * navigation intent and keeps the activity's controller in screen so that stop() can tear it down.
 * Loading is asynchronous, so every check waits with waitUntil for the screen to reach a state.
 * Side effects such as spent passes and coins are then read back from the server's tables.
 * Purchase screens are built by hand from the intents the reader starts, and their results are fed
 * back to the reader explicitly.
 */
package com.melnevex.ookbeecomics.android.reader

import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.misc.AppPreferences
import balance.BalanceManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.balanceListeners
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.modules.purchase.activity.PurchaseActivity
import com.melnevex.ookbeecomics.android.modules.purchase.fragment.PurchaseFragment
import com.melnevex.ookbeecomics.android.reader.readerChapter.ReaderChapterNavigationDrawerFragment
import com.melnevex.ookbeecomics.android.reader.readerContent.ReaderFragment
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.Date

/** The online reader, opened from a chapter link as the app opens it, against the stand-in backend. */
@RunWith(AppTestRunner::class)
class ReaderComicsActivityTest {

    private lateinit var server: StubServer
    /**
     * Set by open(); null when a test opened no reader, or when a test destroyed the reader itself
     * and cleared this so that stop() does not run the lifecycle a second time.
     */
    private var screen: ActivityController<ReaderComicsActivity>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        // Destroys the reader before signing out and stopping the server, so it is not left
        // running past the test.
        screen?.pause()?.stop()?.destroy()
        signOut()
        server.stop()
    }

    private fun open(chapterId: String): ReaderComicsActivity {
        // A bare activity serves as the caller, so the reader receives exactly the intent that
        // ActivityNavigate builds for comic "5001".
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.openReader(from, "5001", chapterId)
        // Robolectric records the started intent instead of launching it; the reader is then built
        // from that same intent.
        val intent = shadowOf(from).nextStartedActivity
        // The controller is stored before get() returns, so teardown reaches the reader even if a
        // later assertion fails.
        return Robolectric.buildActivity(ReaderComicsActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /**
     * Null while the content fragment, its view or its adapter is missing;
     * aLockedChapterIsNotShown relies on that null.
     */
    private fun ReaderComicsActivity.pages(): Int? =
        (supportFragmentManager.findFragmentById(R.id.readerContainer) as ReaderFragment?)
            ?.view?.findViewById<RecyclerView>(R.id.readerRecyclerView)?.adapter?.itemCount

    /**
     * A row of the chapter drawer, scrolled to; drawing the screen moves the drawer's slide on, as
     * the frames of a device do.
     */
    private fun RecyclerView.row(position: Int): View {
        // Scrolling alone does not lay out the row while the drawer is still sliding, so the wait
        // below keeps drawing the screen.
        scrollToPosition(position)
        val frame = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        waitUntil("the drawer's row $position") {
            // The || means the root is drawn into the bitmap only while the row is not yet shown;
            // the run block always gives false, so waitUntil polls again.
            findViewHolderForAdapterPosition(position)?.itemView?.isShown == true || run { rootView.draw(Canvas(frame)); false }
        }
        // After the wait the holder for this position exists, so the !! holds.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun ReaderComicsActivity.title() = findViewById<TextView>(R.id.tvReaderTitle).text.toString()

    @Test
    fun aChapterShowsItsPagesAndTheNextOpensFromItsEnd() {
        // Unlocks chapter 2 (id 500102) for user 101, so the reader can move on to it from the end
        // of chapter 1.
        server.table("unlockedChapters").add("101", JsonArray().apply { add("500102") })
        val reader = open("500101")
        // Three pages, the chapter's info row and the comments footer.
        waitUntil("the pages of chapter 1") { reader.pages() == 5 }
        assertEquals("Chapter 1", reader.title())
        val drawer = reader.supportFragmentManager.findFragmentById(R.id.readerNavigationDrawer) as ReaderChapterNavigationDrawerFragment
        // The drawer holds the seeded chapters in order, listed by subtitle.
        assertEquals(listOf("Arrival", "Low Tide", "Lanterns"), drawer.chapterList.map { it.subtitle })

        reader.clickNextIfEnabled()
        // By the same count as chapter 1, four rows are two pages plus the info row and the
        // footer.
        waitUntil("the pages of chapter 2") { reader.pages() == 4 }
        assertEquals("Chapter 2", reader.title())
        // Position 1 is chapter 2's zero-based index in the drawer's list (Arrival, Low Tide,
        // Lanterns).
        assertEquals(1, shadowOf(reader).resultIntent.getIntExtra("CHAPTER_POSITION", -1))
    }

    @Test
    fun aChapterWithoutPagesIsLeftWithoutACrash() {
        // Empties chapter 1 in the server's chapter table before the reader requests it.
        server.table("readerChapters").getAsJsonObject("500101").addProperty("pages", 0)
        val reader = open("500101")
        // Waits for the content fragment to be resumed rather than for a page count, so that the
        // pause below runs the fragment's pause path.
        waitUntil("the empty chapter") { reader.supportFragmentManager.findFragmentById(R.id.readerContainer)?.isResumed == true }
        // Leaving the reader pauses and stops the chapter's page, which has no chapter to save.
        screen!!.pause().stop().destroy()
        // The controller was destroyed above, so stop() must not destroy it again.
        screen = null
    }

    @Test
    fun aLockedChapterIsNotShown() {
        // No unlock is seeded for chapter 3 (500103).
        val reader = open("500103")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == reader.getString(R.string.reader_chapter_unavailable) }
        // No content fragment is attached, so the page count is null rather than 0.
        assertNull(reader.pages())
        assertFalse(reader.isChapterLoaded)
    }

    @Test
    fun aLockedChapterPickedInTheDrawerIsUnlockedWithAPassThenWithCoins() {
        // The host's clock starts in 1970, the day of the pass offer's unset "not today" time; a device's reads today.
        SystemClock.setCurrentTimeMillis(Date().time)
        server.table("comicPasses").add("101", JsonObject().apply {
            add("5001", JsonObject().apply { addProperty("free", 1); addProperty("rent", 0) })
        })
        // With coins as the default unlock, the dialog for chapter 3 shows the coin unlock button
        // (tvUnlock) directly.
        AppPreferences.setDefaultUnlock(RuntimeEnvironment.getApplication(), PurchaseFragment.UnlockType.UNLOCK_BY_COIN.name)
        // Two more locked chapters, 4 and 6 coins.
        for (n in 4..5) server.table("readerChapters").add("50010$n", com.google.gson.JsonParser.parseString(
            """{"comicId": "5001", "title": "Chapter $n", "subtitle": "Part $n", "sortSequence": $n, "pages": 2, "price": ${2 * n - 4}}"""))
        BalanceManager.getInstance().refreshCoins()
        // Waits for a known starting balance of 120, so the cost of chapter 3 can be read from the
        // drop below.
        waitUntil("the coin balance") { BalanceManager.getInstance().getCoinBalance(false) == "120" }
        val reader = open("500101")
        // The drawer offers the pass only once ComicPassViewModel has loaded it, so the test waits
        // for both the pages and the passes.
        waitUntil("the pages and the passes") { reader.pages() == 5 && reader.getViewModel<ComicPassViewModel>().comicPass.value != null }
        val drawer = reader.supportFragmentManager.findFragmentById(R.id.readerNavigationDrawer)!!.requireView()
            .findViewById<RecyclerView>(R.id.recycle_view_nav_drawer)

        // Opens the drawer, so the rows fetched below are laid out and can be tapped.
        tap(reader.findViewById<View>(R.id.btnReaderChapters))
        // Chapter 2 with the free pass that the drawer offers.
        tap(drawer.row(1))
        // Confirms the pass dialog.
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvSubmit))
        waitUntil("the pages of chapter 2") { reader.title() == "Chapter 2" && reader.pages() == 4 }
        assertEquals(0, server.table("comicPasses").getAsJsonObject("101").getAsJsonObject("5001").get("free").asInt)

        // Chapter 3 with coins, the default unlock, once confirmed.
        waitUntil("the pass used up") { reader.getViewModel<ComicPassViewModel>().comicPass.value?.freePasses.isNullOrEmpty() }
        // The pass is spent, so the dialog for chapter 3 falls back to coins.
        tap(drawer.row(2))
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvUnlock))
        waitUntil("chapter 3") { reader.title() == "Chapter 3" && reader.isChapterLoaded }
        // 120 - 115 = 5 coins spent on chapter 3.
        assertEquals(115, server.table("balances").getAsJsonObject("101").get("coin").asInt)

        // Chapter 4's other options: buying all counts the two chapters still locked, not those unlocked here.
        tap(drawer.row(3))
        // The reader starts the purchase screen for a result; the test builds that screen from the
        // captured intent.
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvOtherOptions))
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(reader).nextStartedActivityForResult.intent).setup()
        waitUntil("the offer to buy all") { purchase.get().findViewById<View>(R.id.clUnlockAll).isShown }
        // Only chapters 4 and 5 are still locked, so the screen shows x2 and 4 + 6 = 10 coins.
        assertEquals("x2", purchase.get().findViewById<TextView>(R.id.tvChapterAmount).text.toString())
        assertEquals("10", purchase.get().findViewById<TextView>(R.id.tvAll).text.toString())
        // The fragment is read before the screen is destroyed, so it can be compared by identity
        // against the listener lists afterwards.
        val page = purchase.get().supportFragmentManager.findFragmentById(R.id.purchaseContainer)
        purchase.pause().stop().destroy()
        // The closed screen hears the balances no more.
        for (name in listOf("coinListeners", "starListeners")) assertTrue(balanceListeners(name).none { it === page })
    }

    @Test
    fun aLockedChapterBoughtOnThePurchaseScreenOpensInTheReader() {
        val app = RuntimeEnvironment.getApplication()
        // The main screen stores the remote settings' in-app defaults (the promotion pop-up's among them).
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Polls until the main screen has stored the promotion configuration, before that screen
        // is torn down.
        waitUntil("the remote settings") { AppPreferences.instance.getPromotionConfig(app) != null }
        main.pause().stop().destroy()
        // A reader who was asked for a review before.
        AppPreferences.setReviewPopUp(app, "{\"isReviewed\":true,\"timestamp\":0}")
        val reader = open("500101")
        waitUntil("the pages of chapter 1") { reader.pages() == 5 }
        val drawer = reader.supportFragmentManager.findFragmentById(R.id.readerNavigationDrawer)!!.requireView()
            .findViewById<RecyclerView>(R.id.recycle_view_nav_drawer)
        tap(reader.findViewById<View>(R.id.btnReaderChapters))
        // Unlike the test above, no pass is seeded and no default unlock is set here.
        tap(drawer.row(1))

        // No unlock is saved yet: the purchase screen opens for chapter 2, and coins buy it.
        val started = shadowOf(reader).nextStartedActivityForResult
        assertEquals(999, started.requestCode)
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, started.intent).setup().get()
        waitUntil("the coin balance") { purchase.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == "120" }
        // Scrolls the coin option fully into view before it is tapped.
        purchase.findViewById<View>(R.id.clUnlockByCoin).run { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        tap(purchase.findViewById(R.id.clUnlockByCoin))
        tap(purchase.findViewById(R.id.tvSubmit))
        // The unlock counts as done once the latest dialog's view tree contains this text.
        waitUntil("the unlock answer") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Unlocked Chapter 2") != null }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close))
        waitUntil("the purchase screen closed") { purchase.isFinishing }
        // The purchase spent 5 coins, 120 - 115.
        assertEquals(115, server.table("balances").getAsJsonObject("101").get("coin").asInt)

        // Robolectric does not pass results between activities built separately, so the purchase
        // screen's result code and intent are handed to the reader by hand.
        shadowOf(reader).receiveResult(started.intent, shadowOf(purchase).resultCode, shadowOf(purchase).resultIntent)
        // Pausing and resuming the reader imitates its return to the front after the purchase
        // screen closes.
        screen!!.pause().resume()
        waitUntil("the pages of chapter 2") { reader.title() == "Chapter 2" && reader.pages() == 4 }
    }
}
