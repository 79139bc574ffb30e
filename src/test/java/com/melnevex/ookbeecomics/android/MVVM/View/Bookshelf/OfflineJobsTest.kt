/*
 * Tests the offline downloads shelf under Robolectric, using a stub backend. Each test seeds the
 * download database and the private download directory through storeDownload. It then drives the
 * shelf, reader, storage or image-quality screen with taps and checks both the views and the
 * stored state. setUp starts the stub server and clears the database singleton so that no rows
 * carry over between tests. tearDown waits for any guest login the app asked for, stops the server
 * and restores the default locale. DAO calls go through io, so they run on a worker thread while
 * the test blocks for their result.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf

import com.melnevex.ookbeecomics.android.tap
import android.content.Context
import com.melnevex.ookbeecomics.android.waitUntil
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.view.MotionEvent
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.misc.AppPreferences
import app.util.formatFileSize
import app.util.getUserIdOrZero
import comic.data.DownloadLocalSource
import comic.download.ChapterDownloadItem
import comic.download.ComicDownloadItem
import comic.download.PageDownloadItem
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.DI.DownloadRepositoryFactory
import com.melnevex.ookbeecomics.android.MVVM.DI.OfflineBookshelfViewModelFactory
import com.melnevex.ookbeecomics.android.MVVM.DI.StorageViewModelFactory
import com.melnevex.ookbeecomics.android.MVVM.Database.DownloadDatabase
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import com.melnevex.ookbeecomics.android.MVVM.View.ImageQualitySettings.ImageQualityActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Storage.StorageActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stubserver.StubServer
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The downloads shelf: reading downloaded chapters offline, deleting them, and the storage and image settings. */
@RunWith(AppTestRunner::class)
class OfflineJobsTest {
    /**
     * Read again from the running application on each access; user is the id that getUserIdOrZero
     * gives for it, and it keys every stored row and directory below.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val user: String get() = getUserIdOrZero(context)
    /**
     * Captured when the test object is built, so tearDown can put it back after app code changes
     * the default locale.
     */
    private val locale = Locale.getDefault()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start().useAsBackend()
        // Reflection sets the private static "instance" field to null, so the next getDatabase
        // call builds a fresh database instead of returning the one from the previous test.
        DownloadDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // The guest session the app asked for at its start lands before the next test begins.
        if (server.log.contains("POST /api/v1/auth/guest")) {
            waitUntil("the app's guest session") { GuestLoginManager(context).getSavedLogin() != null }
        }
        server.stop()
        Locale.setDefault(locale)
    }

    /**
     * Each call makes a new single-thread executor and blocks on get until the block finishes; a
     * failure in the block comes back as an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /** A row of the list, scrolled to. */
    private fun RecyclerView.row(position: Int): View {
        // Scrolling only requests a layout, so the wait polls until a holder for the position is
        // bound and shown; the !! below relies on that wait having passed.
        scrollToPosition(position)
        waitUntil("row $position") { findViewHolderForAdapterPosition(position)?.itemView?.isShown == true }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A date as the app's TimeUtil reads it. */
    private fun appDate(days: Int): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale("th", "TH"))
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() + days * 24L * 3600 * 1000))

    /** Stores a downloaded comic with its chapters and page files, as the download work leaves them. */
    private fun storeDownload(comicId: Int, title: String, chapters: List<Pair<Int, Int>>) {
        // The same <private Download dir>/<user>/<comicId> path that the deletion test later
        // checks for removal.
        val directory = File(ContextWrapper(context).getDir("Download", Context.MODE_PRIVATE), "$user/$comicId")
        val dao = DownloadDatabase.getDatabase(context)!!.downloadDao
        io {
            dao.saveComic(ComicDownloadItem(comicId, "Writer Two", "", title, "", "", "", null, user))
            // Each pair is (chapterId, pageCount), and its index sets the chapter's order and its
            // "Part"/"Chapter" numbers.
            dao.saveChapters(ArrayList(chapters.mapIndexed { index, (chapterId, pageCount) ->
                val pages = ArrayList((1..pageCount).map { n ->
                    val file = File(directory, "$chapterId/$n.webp").apply {
                        parentFile!!.mkdirs()
                        // A 2×2 bitmap written as PNG bytes into the .webp-named file gives each
                        // page a decodable image.
                        outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                    // Page ids are chapterId * 100 + n, e.g. page 3 of chapter 500101 gets
                    // 50010103.
                    PageDownloadItem(chapterId * 100 + n, n, "", file.absolutePath)
                })
                // The key joins chapterId and user as text; index 0 yields "Part 1" and "Chapter
                // 1", which the reader shows as "Chapter 1 : Part 1"; appDate(30) is 30 days
                // ahead.
                ChapterDownloadItem("$chapterId$user", chapterId, "Writer Two", "", comicId, "", title, "", appDate(30), false,
                    "", index + 1, "Part ${index + 1}", "Chapter ${index + 1}", "", null, user, true, false, 0, pages)
            }))
        }
    }

    /**
     * Builds the reader directly with the same extras, skipping the shelf.
     */
    private fun openChapters(comicId: Int, title: String): OfflineReaderActivity {
        // As a row of the downloads shelf opens it.
        val intent = Intent(context, OfflineReaderActivity::class.java).putExtra("comicId", comicId).putExtra("comicTitle", title)
        return Robolectric.buildActivity(OfflineReaderActivity::class.java, intent).setup().get()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun browsesTheDownloadsAndReadsAChapterOffline() {
        // Moonlit Harbor's first chapter has 3 pages and its second has 2; Paper Dragons has one
        // 2-page chapter.
        storeDownload(5001, "Moonlit Harbor", listOf(500101 to 3, 500103 to 2))
        storeDownload(5002, "Paper Dragons", listOf(500201 to 2))

        val shelf = Robolectric.buildActivity(OfflineComicsActivity::class.java).setup().get()
        val comics = shelf.findViewById<RecyclerView>(R.id.rvComics)
        waitUntil("the downloaded comics") { comics.adapter?.itemCount == 2 }
        // The shelf's row order isn't asserted: titles are compared as a set, and the tapped row
        // is found by its index among them.
        val titles = (0..1).map { comics.row(it).findViewById<TextView>(R.id.tvComicName).text.toString() }
        assertEquals(setOf("Moonlit Harbor", "Paper Dragons"), titles.toSet())
        tap(comics.row(titles.indexOf("Moonlit Harbor")))
        // Under Robolectric the tap only records the intent; the reader is then built from it by
        // hand.
        val opened = shadowOf(shelf).nextStartedActivity
        assertEquals(OfflineReaderActivity::class.java.name, opened.component!!.className)

        val reader = Robolectric.buildActivity(OfflineReaderActivity::class.java, opened).setup().get()
        val chapters = reader.findViewById<RecyclerView>(R.id.chapterRecyclerView)
        waitUntil("the downloaded chapters") { chapters.adapter?.itemCount == 2 }
        tap(chapters.row(0))
        // Runs the work the tap posted on the main looper before the page list is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val pages = reader.findViewById<RecyclerView>(R.id.rvOfflineReader)
        // Three pages, the page count stored for chapter 500101.
        waitUntil("the pages") { pages?.adapter?.itemCount == 3 }
        assertEquals("Chapter 1 : Part 1", reader.findViewById<TextView>(R.id.tvChapterName).text.toString())
    }

    /** Another chapter chosen while the reader shows one replaces its pages. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anotherChapterChosenWhileReadingReplacesThePages() {
        storeDownload(5001, "Moonlit Harbor", listOf(500101 to 3, 500103 to 2))
        val reader = openChapters(5001, "Moonlit Harbor")
        val chapters = reader.findViewById<RecyclerView>(R.id.chapterRecyclerView)
        waitUntil("the downloaded chapters") { chapters.adapter?.itemCount == 2 }
        tap(chapters.row(0))
        shadowOf(Looper.getMainLooper()).idle()
        val pages = reader.findViewById<RecyclerView>(R.id.rvOfflineReader)
        waitUntil("the pages") { pages?.adapter?.itemCount == 3 && pages.childCount > 0 }

        // As the chapter list chooses it, through the view model the reader shares.
        val second = io { DownloadDatabase.getDatabase(context)!!.downloadDao.findChapters(5001, true, user) }.first { it.chapterId == 500103 }
        ViewModelProvider(reader)[OfflineBookshelfViewModel::class.java].selectChapter(second)
        waitUntil("the second chapter's pages") { reader.findViewById<TextView>(R.id.tvChapterName).text.toString() == "Chapter 2 : Part 2" }
        // One second of looper time lets posted and delayed work settle before the pages are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, pages.adapter!!.itemCount)
        // Only adapter positions 0 and 1 may have child views, so no view from the first chapter's
        // third page is left behind.
        assertEquals(listOf(0, 1), (0 until pages.childCount).map { pages.getChildAdapterPosition(pages.getChildAt(it)) }.sorted())
    }

    @Test
    fun deletesOneChapterThenTheLastOneTakesTheComic() {
        storeDownload(5001, "Moonlit Harbor", listOf(500101 to 3, 500103 to 2))
        val dao = DownloadDatabase.getDatabase(context)!!.downloadDao
        val reader = openChapters(5001, "Moonlit Harbor")
        val chapters = reader.findViewById<RecyclerView>(R.id.chapterRecyclerView)
        waitUntil("the downloaded chapters") { chapters.adapter?.itemCount == 2 }

        // Row 1 is chapter 500103, the second one stored.
        tap(chapters.row(1).findViewById<ImageView>(R.id.ivDelete))
        confirm()
        waitUntil("one chapter left") { chapters.adapter?.itemCount == 1 }
        assertEquals(listOf(500101), io { dao.findChapters(5001, true, user) }.map { it.chapterId })
        // Deletion must remove both the chapter row and its page directory on disk.
        assertFalse(File(ContextWrapper(context).getDir("Download", Context.MODE_PRIVATE), "$user/5001/500103").exists())

        // Deleting the only chapter left removes the whole comic and closes the screen.
        tap(chapters.row(0).findViewById<ImageView>(R.id.ivDelete))
        confirm()
        // The DAO queries are wrapped in io because the condition is polled from the test thread.
        waitUntil("the comic and its chapters gone") { io { dao.findComics(user).isEmpty() && dao.findChapters(5001, true, user).isEmpty() } }
        waitUntil("the screen closed") { reader.isFinishing }
    }

    /**
     * Idles so that the dialog shows, then taps Submit on the last showing dialog that has a
     * tvMessage view, and idles again so the deletion work starts.
     */
    private fun confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<TextView>(R.id.tvMessage) != null }
            .findViewById<TextView>(R.id.tvSubmit))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStorageAllocationIsKeptWhenTheScreenIsLeft() {
        // 800 free blocks of 4 KB on the device's storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 800, 800)
        // The StatFs stats are registered before the activity is built, so the screen reads these
        // figures.
        val controller = Robolectric.buildActivity(StorageActivity::class.java).setup()
        val quota = controller.get().findViewById<TextView>(R.id.tvQuota)
        waitUntil("the current allocation") { quota.text.isNotEmpty() }

        // The user drags the seek bar to about a quarter of the free space.
        val seekbar = controller.get().findViewById<SeekBar>(R.id.seekbar)
        // A quarter of the track inside the padding, e.g. width 1000 with 50 padding on each side
        // gives 50 + 900 / 4 = 275.
        val x = seekbar.paddingLeft + (seekbar.width - seekbar.paddingLeft - seekbar.paddingRight) / 4f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, seekbar.height / 2f, 0))
        }
        // Touch mapping isn't exact, so the progress is accepted within 5 of 250.
        assertEquals(250.0, seekbar.progress.toDouble(), 5.0)
        // Free bytes times progress out of 1000: 800 × 4096 = 3,276,800 bytes, and at progress 250
        // this gives 819,200.
        val allocation = 800L * 4096 * seekbar.progress / 1000
        waitUntil("the new allocation") { quota.text.toString() == allocation.formatFileSize() }
        // The preference is checked after pause, so the value must be stored by the time the
        // screen is left.
        controller.pause()
        assertEquals(allocation, AppPreferences.getStorageManagement(context))
    }

    @Test
    fun choosingAnImageQualityStoresItAndChecksOnlyThatOne() {
        val screen = Robolectric.buildActivity(ImageQualityActivity::class.java).setup().get()
        tap(screen.findViewById<View>(R.id.clLow))
        // Low stores "90" and High stores "30"; the test checks only these stored strings.
        assertEquals("90", AppPreferences.getImageQuality(context))
        tap(screen.findViewById<View>(R.id.clHigh))
        assertEquals("30", AppPreferences.getImageQuality(context))
        // Only the High icon may come from the checked drawable, and Low's must have switched back
        // to unchecked.
        val checked = shadowOf(screen.findViewById<ImageView>(R.id.ivHigh).drawable).createdFromResId
        assertEquals(R.drawable.gender_checked, checked)
        assertEquals(R.drawable.gender_uncheck, shadowOf(screen.findViewById<ImageView>(R.id.ivLow).drawable).createdFromResId)
    }
}
