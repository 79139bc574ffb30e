package offline

import comic.download.ChapterDownloadItem
import com.melnevex.ookbeecomics.android.MVVM.Database.DownloadDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication

/**
 * Reads and writes downloaded chapters through the download database of the application context.
 */
class LocalDownloadSource {

    fun queryChapters(showSizePerPage: Int,
                      isDownloaded: Boolean,
                      userId: String): List<ChapterDownloadItem>? {
        // Returns null when the database or its dao is unavailable, so callers must handle null as
        // well as an empty list.
        return DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao
                ?.findChapters(showSizePerPage, isDownloaded, userId)
    }

    fun insertChapters(data: ArrayList<ChapterDownloadItem>) {
        // Does nothing when the database or dao is null; no error reaches the caller.
        DownloadDatabase.getDatabase(OBComicApplication.appContext)?.downloadDao?.saveChapters(data)

    }
}
