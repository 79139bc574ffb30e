/*
 * Checks comics, chapters and pages that the download DAO keeps per user, through the database the
 * app builds. One worker block stores two users' copies of comic 7, their chapters, and u1's pages
 * and reading state. The reads then show ordering, per-user separation and the state fields. The
 * later removals show what each delete call takes away.
 */
package app.data.store

import com.melnevex.ookbeecomics.android.MVVM.Database.DownloadDatabase
import comic.download.ChapterDownloadItem
import comic.download.ComicDownloadItem
import comic.download.PageDownloadItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadDaoImplTest {

    /**
     * Builds a chapter of comic 7 whose first field joins user and id, such as "u1-2". This lets
     * u1's chapter 1 and u2's chapter 1 be stored side by side.
     */
    private fun chapter(id: Int, sort: Int, user: String) = ChapterDownloadItem(
        "$user-$id", id, "author", null, 7, null, "Comic", null, null, null, null, sort,
        null, "Chapter $id", null, null, user, false, false, 0, arrayListOf()
    )

    private fun <T> onWorker(block: () -> T): T =
        Executors.newSingleThreadExecutor().let { pool -> pool.submit(block).get().also { pool.shutdown() } }

    @Test
    fun downloadsAreStoredReadBackAndDeletedPerUser() {
        // Built as the app builds it; Room refuses DAO calls on the main thread, so they run on a worker.
        val dao = DownloadDatabase.getDatabase(RuntimeEnvironment.getApplication())!!.downloadDao
        onWorker {
            dao.saveComic(ComicDownloadItem(7, "author", null, "Comic", null, null, null, null, "u1"))
            dao.saveComic(ComicDownloadItem(7, "author", null, "Comic", null, null, null, null, "u2"))
            // u1's chapter 2 is saved before chapter 1, yet the read below returns 1 then 2.
            dao.saveChapters(arrayListOf(chapter(2, 20, "u1"), chapter(1, 10, "u1"), chapter(1, 10, "u2")))
            val pages = arrayListOf<PageDownloadItem?>(PageDownloadItem(1, 1, "http://img/1", "/data/1.jpg"), PageDownloadItem(2, 2, "http://img/2", null))
            // These pages go to u1's chapter 2, and one of them still has a null local path.
            dao.saveChapterPages("/data/cover.jpg", true, pages, 2, "u1")
            // Chapter 1 gets the same call with an empty page list. That is enough for it to be
            // listed among u1's chapters read with true below.
            dao.saveChapterPages("/data/cover.jpg", true, arrayListOf(), 1, "u1")
            // The assertions below see this as isRead true and lastPage 5 on u1's chapter 2.
            dao.updateComicState(true, 5, 2, "u1")
        }

        val downloaded = onWorker { dao.findChapters(7, true, "u1") }
        assertEquals(listOf(1, 2), downloaded.map { it.chapterId })
        val second = downloaded[1]
        // The pages read back in order and equal, including the null local path.
        assertEquals(listOf(PageDownloadItem(1, 1, "http://img/1", "/data/1.jpg"), PageDownloadItem(2, 2, "http://img/2", null)), second.pages)
        assertEquals("/data/cover.jpg", second.localImagePath)
        assertTrue(second.isRead)
        assertEquals(5, second.lastPage)
        // u2's chapter 1 never had pages saved, and it is found with false.
        assertEquals(listOf(1), onWorker { dao.findChapters(7, false, "u2") }.map { it.chapterId })
        assertEquals(listOf(7), onWorker { dao.findComicsByPage(7, "u1") }.map { it.comicId })

        onWorker {
            // As the next read shows, removeComic(1, "u1") takes out u1's chapter 1.
            // deleteAllComics("u1") drops u1's comics but keeps its chapter 2 and everything of
            // u2.
            dao.removeComic(1, "u1")
            dao.deleteAllComics("u1")
        }
        assertEquals(listOf(2), onWorker { dao.findChapters(7, true, "u1") }.map { it.chapterId })
        assertEquals(0, onWorker { dao.findComics("u1") }.size)
        assertEquals(listOf("u2"), onWorker { dao.findComics("u2") }.map { it.userId })

        // removeChapter with comic id 7 clears the rest of u1's chapters of that comic.
        onWorker { dao.removeChapter(7, "u1") }
        assertEquals(0, onWorker { dao.findChapters(7, true, "u1") }.size)
    }
}
