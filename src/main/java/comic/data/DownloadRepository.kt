package comic.data

import comic.download.ChapterDownloadItem
import comic.download.ComicDownloadItem

/**
 * Forwards to the local source as is, so the renamed DAO calls and null-on-missing-database
 * results reach callers directly.
 */
class DownloadRepository(private val localSource: DownloadLocalSource) {

    fun getDownloadedComics(userId: String): List<ComicDownloadItem>? = localSource.getDownloadedComics(userId)

    fun getDownloadedChapters(id: Int, free: Boolean, userId:String): List<ChapterDownloadItem>? {
        return localSource.getDownloadedChapters(id, free, userId)
    }

    fun removeChapter(id: Int, userId: String) {
        localSource.removeChapter(id, userId)
    }

    /**
     * Reaches the DAO's removeComic through updateChapter in the local source.
     */
    fun updateChapter(id: Int, userId: String) {
        localSource.updateChapter(id, userId)
    }

    fun updateProgress(free: Boolean, id: Int, progress: Int, userId: String) {
        localSource.updateProgress(free, id, progress, userId)
    }

    fun deleteAllForUser(userId: String) {
        localSource.deleteAllForUser(userId)
    }

    fun deleteChapter(id: Int, userId: String) {
        localSource.deleteChapter(id,userId)
    }
}
