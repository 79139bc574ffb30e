package comic.data

import com.melnevex.ookbeecomics.android.MVVM.Database.DownloadDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import comic.download.ChapterDownloadItem
import comic.download.ComicDownloadItem

/**
 * Every call gets the database afresh; when getInstance or the DAO is null, writes do nothing and
 * reads return null.
 */
class DownloadLocalSource {

    /**
     * Returns null, not an empty list, when the database is unavailable, so callers must handle
     * both.
     */
    fun getDownloadedComics(userId: String): List<ComicDownloadItem>? =
        DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao
            ?.findComics(userId)


    fun getDownloadedChapters(id: Int, free: Boolean, userId: String): List<ChapterDownloadItem>? {
        return DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao
            ?.findChapters(id, free, userId)
    }

    /**
     * Despite its name, this calls the DAO's deleteComic with the given id.
     */
    fun removeChapter(id: Int, userId: String) {
        DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao?.deleteComic(id, userId)
    }

    /**
     * Despite its name, this calls the DAO's removeComic rather than an update.
     */
    fun updateChapter(id: Int, userId: String) {
        DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao?.removeComic(id, userId)
    }

    fun updateProgress(free: Boolean, id: Int, progress: Int, userId: String) {
        DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao?.updateComicState(free, id, progress, userId)
    }

    fun deleteAllForUser(userId: String) {
        DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao?.deleteAllComics(userId)
    }

    /**
     * This is the only method here that calls the DAO's removeChapter.
     */
    fun deleteChapter(id: Int, userId: String){
        DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao?.removeChapter(id, userId)
    }
}
