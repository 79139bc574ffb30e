/*
 * Uses the DAO of the database the app itself opens and covers several stored answers. A second
 * save replaces the first and reads back equal. Entries with different keys stay apart. A null
 * payload comes back as null. Every DAO call goes through onWorker, off the test thread.
 */
package app.data.store

import app.model.FrameItem
import app.model.TopRankCategoryItem
import app.model.TutorialItem
import app.model2.AuthorMessageModel
import app.model2.SelectedFrameModel
import app.model2.TopRankLocalCategoryListModel
import app.model2.TutorialListModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.Expo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDaoImplTest {

    /**
     * Runs the block on a fresh single-thread pool and waits for it. get rethrows a failure
     * wrapped in ExecutionException, so a DAO error fails the test.
     */
    private fun <T> onWorker(block: () -> T): T =
        Executors.newSingleThreadExecutor().let { pool -> pool.submit(block).get().also { pool.shutdown() } }

    /**
     * Builds a one-item category list whose text fields all carry name, so the saved list can be
     * recognised by any of them.
     */
    private fun categories(name: String) = TopRankLocalCategoryListModel(0, "1", TopRankLocalCategoryListModel.Data(
        "c", "i", arrayListOf(TopRankCategoryItem(name, name, 1, null, 2, name, name))))

    @Test
    fun cachedAnswersAreReplacedAndReadBack() {
        // Opened as the app opens it: the schema it creates must pass its own validation.
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())!!.appDao

        // A fresh database holds no answer, so the read gives null rather than throwing.
        assertNull(onWorker { dao.getSession() })
        onWorker {
            // Two saves in a row, and the second must replace the first rather than add to it.
            dao.setSession(TutorialListModel(1, "1", TutorialListModel.Data(arrayListOf(TutorialItem(5, false, "first")))))
            dao.setSession(TutorialListModel(1, "2", TutorialListModel.Data(arrayListOf(TutorialItem(6, true, "second")))))
        }
        assertEquals(TutorialListModel(1, "2", TutorialListModel.Data(arrayListOf(TutorialItem(6, true, "second")))),
            onWorker { dao.getSession() })

        // Author messages are kept per chapter.
        onWorker {
            // The second entry stores a null payload under its own key.
            dao.setComic(AuthorMessageModel("10", "1", AuthorMessageModel.AuthorMessageData("hi", "A", 1, null, null, 2, 3, 1.5)))
            dao.setComic(AuthorMessageModel("11", "1", null))
        }
        // Each key reads back its own payload. The value 1.5 checks that the last numeric field
        // survives storage.
        assertEquals(1.5, onWorker { dao.findComic("10") }.data!!.maxPV, 0.0)
        assertNull(onWorker { dao.findComic("11") }.data)

        // The category tables number their rows themselves; the latest saved list is the one read.
        onWorker {
            // Saved twice, the older list first.
            dao.setLibrary(categories("old"))
            dao.setLibrary(categories("new"))
        }
        assertEquals("new", onWorker { dao.getLibrary() }.data!!.items[0].categoryName)

        onWorker {
            // The nested item and the defaulted fields must read back equal to what was stored.
            dao.setLastRead(SelectedFrameModel(0, "1", FrameItem(7, 8, "event", 9, "url", "frame", true, false)))
            dao.setCoreExpo(CoreExpo(data = Expo(id = "e", updateDate = "today")))
        }
        assertEquals(FrameItem(7, 8, "event", 9, "url", "frame", true, false), onWorker { dao.getLastRead() }.data)
        assertEquals(Expo(id = "e", updateDate = "today"), onWorker { dao.getCoreExpo() }.data)
    }
}
