/*
 * Robolectric tests of the offline download flow, from the comic screen's download button to
 * chapters stored in the Room database along with their page files. Each test signs reader 101 in
 * on a fresh StubServer and clears the static DownloadDatabase instance, then reaches
 * DownloadActivity through the app's own deep-link navigation. Database reads go through io()
 * because Room rejects the main thread. Rather than letting WorkManager run the enqueued download,
 * runWork() cancels it and calls DownloadWorker.doWork() directly with hand-built
 * WorkerParameters, recording each progress report as "progress/max". Teardown waits for any
 * pending guest session, signs out, stops the server and restores the default locale.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.melnevex.ookbeecomics.android.MVVM.WorkManager.DownloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import api.AnalyticApi
import api.UserApi
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.DI.AnalyticApiDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.ApiRemoteSourceFactory
import com.melnevex.ookbeecomics.android.MVVM.DI.DownloadChaptersDataSourceFactory
import com.melnevex.ookbeecomics.android.MVVM.DI.DownloadManagerFactory
import com.melnevex.ookbeecomics.android.MVVM.DI.DownloaderViewModelFactory
import com.melnevex.ookbeecomics.android.MVVM.DI.LocalDownloadSourceFactory
import com.melnevex.ookbeecomics.android.MVVM.DI.UserApiProvider
import com.melnevex.ookbeecomics.android.MVVM.Database.DownloadDatabase
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager
import app.misc.AppPreferences
import app.util.getUserIdOrZero
import offline.ComicRepository2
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Picking chapters of a comic on the download screen and downloading them for offline reading. */
@RunWith(AppTestRunner::class)
class DownloadJobsTest {
    /**
     * Recreated for every test in setUp.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so it always returns the current Robolectric application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /** The signed-in user, or "0" for a guest, as the app keys downloads. */
    private val user: String get() = getUserIdOrZero(context)

    /** TimeUtil sets the process's default locale to Thai; later test classes get theirs back. */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        server = StubServer.start().useAsBackend()
        // The comic screen offers downloads to a signed-in reader.
        server.signIn("101")
        // The database is kept in a static field; each test starts on its own files.
        DownloadDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // The guest session the app asked for at its start lands before the next test begins.
        if (server.log.contains("POST /api/v1/auth/guest")) {
            waitFor("the app's guest session") { GuestLoginManager(context).getSavedLogin() != null }
        }
        signOut()
        server.stop()
        // Puts back the locale captured when this test instance was built.
        Locale.setDefault(locale)
    }

    /**
     * A plain alias of waitUntil that passes the label and the condition through unchanged.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = waitUntil(what, condition)

    /** Room refuses the main thread, as on a device. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /** Follows the comic's link, taps the download button of the comic screen's header and opens the screen it starts. */
    private fun openDownloads(comicId: String): DownloadActivity {
        // A bare activity serves only as the origin of the deep link; the intent that the link
        // starts is then read off its shadow.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://comics?id=$comicId")
        // Builds the comic screen from exactly the intent that the navigation started, so its
        // extras are the ones the app itself sets.
        val comic = Robolectric.buildActivity(ComicDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val header = comic.recyclerView()
        // A non-empty name shows the comic has loaded, and the tap below needs ivDownload to be
        // visible.
        waitUntil("the comic with its download button") {
            header.findViewById<TextView>(R.id.tvComicName).text.isNotEmpty() && header.findViewById<View>(R.id.ivDownload).isShown
        }
        tap(header.findViewById(R.id.ivDownload))
        // The download screen is built from the intent the comic screen started in response to the
        // tap.
        val intent = shadowOf(comic).nextStartedActivity
        return Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the enqueued download work's worker, as WorkManager does once its constraints hold,
     * keeping the progress it reports.
     */
    private fun runWork(id: UUID, progress: MutableList<String>): ListenableWorker.Result {
        // The stored WorkSpec supplies the input data the app enqueued; the !! fails the test if
        // the id is unknown.
        val spec = io { WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(id.toString())!! }
        // Cancels the scheduled work so that it does not run as well; the worker is run by hand
        // below.
        WorkManager.getInstance(context).cancelWorkById(id)
        // One already-completed future serves both updaters, so every progress or foreground call
        // returns at once.
        val done = SettableFuture.create<Void>().apply { set(null) }
        val background = Executors.newSingleThreadExecutor()
        // Arguments in order: the id, the spec's input, the tag, empty runtime extras, run attempt
        // 0, generation 0, a background executor, the worker dispatcher, a task executor, the
        // default worker factory, then the progress updater, which appends strings such as "1/2"
        // (with -1 for a missing key), and the foreground updater.
        val parameters = WorkerParameters(
            id, spec.input, listOf("download_tag"), WorkerParameters.RuntimeExtras(), 0, 0, background,
            Dispatchers.Default, WorkManagerTaskExecutor(background), Configuration.Builder().build().workerFactory,
            { _, _, data -> progress.add("${data.getInt(DownloadWorker.KEY_WORK_PROGRESS, -1)}/${data.getInt(DownloadWorker.KEY_WORK_MAX, -1)}"); done },
            { _, _, _ -> done })
        // doWork is a suspend call, so runBlocking waits for it on the io thread rather than on
        // the main thread.
        return io { runBlocking { DownloadWorker(context, parameters).doWork() } }
    }

    private fun DownloadActivity.chapterRows(): RecyclerView = findViewById(R.id.rvChapters)

    private fun RecyclerView.tapRow(position: Int) {
        // A view holder exists only once its row has been laid out, so this wait also covers the
        // adapter loading asynchronously.
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun picksTwoChaptersAndDownloadsTheirPages() {
        // The reader bought chapter 3; chapter 2, still locked, is not offered.
        server.table("unlockedChapters").add("101", com.google.gson.JsonParser.parseString("""["500103"]"""))
        openDownloads("5001").let { activity ->
            waitFor("the chapter list") { activity.chapterRows().adapter?.itemCount == 2 }
            val submit = activity.findViewById<TextView>(R.id.tvSubmit)
            // Submit stays disabled until at least one chapter is selected.
            assertFalse(submit.isEnabled)
            // Each chapter is dated by its own publication.
            val dates = listOf("06/11/2026", "20/11/2026").map { context.getString(R.string.publish_at, it) }
            // Rows that are not yet bound give null, so the list equals the expected dates only
            // once both rows show their text, in order.
            waitFor("the chapters' dates") { (0..1).map { activity.chapterRows().findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvPublishDate)?.text?.toString() } == dates }

            activity.chapterRows().tapRow(0)
            activity.chapterRows().tapRow(1)
            // Selecting both rows enables submit, whose label then carries the count "2".
            waitFor("the selection") { submit.isEnabled }
            assertEquals(context.getString(R.string.download_amount, "2"), submit.text.toString())

            // Submit gets its click listener only after the space check, so tapping any earlier
            // would do nothing.
            waitFor("the space check") { submit.hasOnClickListeners() }
            tap(submit)

            val dao = DownloadDatabase.getDatabase(context)!!.downloadDao
            // The chapters wait in the store for the download work, which waits for a network and
            // a battery that is not low.
            waitFor("the pending chapters") { io { dao.findChapters(5001, false, user) }.size == 2 }
            // Polls because the work is enqueued asynchronously after the tap.
            waitFor("the download work") { WorkManager.getInstance(context).getWorkInfosByTag("download_tag").get().isNotEmpty() }
            // single() requires one work item covering both chapters, not one per chapter.
            val work = WorkManager.getInstance(context).getWorkInfosByTag("download_tag").get().single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
            assertTrue(work.constraints.requiresBatteryNotLow())

            val progress = mutableListOf<String>()
            // Runs the worker directly, so the constraints checked above are not evaluated here.
            val result = runWork(work.id, progress)
            assertEquals(ListenableWorker.Result.success(), result)
            // An initial 0/2, then one report per finished chapter, ending at 2/2.
            assertEquals(listOf("0/2", "1/2", "2/2"), progress)
            // Querying with true returns the chapters the worker stored as downloaded.
            val stored = io { dao.findChapters(5001, true, user) }
            assertEquals(listOf(500101, 500103), stored.map { it.chapterId })
            // Every page was saved as a file the offline reader can show.
            assertEquals(listOf(3, 2), stored.map { it.pages.size })
            // Each stored page needs a local path, or the !! fails, and that path must point to a
            // readable file.
            stored.flatMap { it.pages }.forEach { page -> assertTrue(File(page.localImagePath!!).canRead()) }
            // The comic's own row is stored too, carrying its title.
            assertEquals("Moonlit Harbor", io { dao.findComics(user) }.single().comicTitle)
            // The download stats reached the server once per chapter.
            waitFor("the stats") { server.table("offlineDownloads").getAsJsonArray(user)?.size() == 2 }
        }
    }

    @Test
    fun tooSmallAStorageAllocationSendsTheReaderToTheStorageSettings() {
        // Sets the storage allocation to 0, which this test treats as too small for any chapter.
        AppPreferences.setStorageManagement(context, 0)
        openDownloads("5002").let { activity ->
            waitFor("the chapter list") { activity.chapterRows().adapter?.itemCount == 1 }
            activity.chapterRows().tapRow(0)
            val submit = activity.findViewById<TextView>(R.id.tvSubmit)
            waitFor("the space check") { submit.isEnabled && submit.hasOnClickListeners() }
            tap(submit)
            // Runs pending main-thread work so that the dialog opened by the tap is showing before
            // it is searched for.
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the latest shown dialog that has a tvMessage, skipping any dialog that lacks
            // one.
            val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.tvMessage) != null }
            assertEquals(context.getString(R.string.no_enough_space), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
            // Confirming this dialog must start the storage settings screen.
            tap(dialog.findViewById<TextView>(R.id.tvSubmit))
            val next = shadowOf(activity).nextStartedActivity
            // Compared by class name, because the companion holds the target only as a string.
            assertEquals(StorageActivityName, next.component!!.className)
            // Nothing was stored or sent.
            assertTrue(io { DownloadDatabase.getDatabase(context)!!.downloadDao.findChapters(5002, false, user) }.isEmpty())
            assertFalse(server.table("offlineDownloads").has(user))
        }
    }

    /**
     * Holds the storage screen's fully qualified class name as a plain string.
     */
    private companion object {
        const val StorageActivityName = "com.melnevex.ookbeecomics.android.MVVM.View.Storage.StorageActivity"
    }
}
