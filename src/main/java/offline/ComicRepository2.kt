package offline

import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.DownloadStatItem
import comic.download.ChapterDownloadItem
import retrofit2.Response

/**
 * Joins the remote API and the local download store, so callers need not reach either source
 * directly.
 */
class ComicRepository2(private val remoteSource: ApiRemoteSource,
                       private val localSource: LocalDownloadSource
) {

    suspend fun fetchRemoteChapters(userId: String, comicId: String, ownerId: Int, pageSize: Int): Response<BaseDataResponseModel<ArrayList<ChapterDownloadItem>>> {
        return remoteSource.fetchChapters(userId, comicId, ownerId, pageSize)
    }

    fun loadLocalChapters(showSizePerPage: Int, isDownloaded: Boolean, userId: String): List<ChapterDownloadItem>? {
        return localSource.queryChapters(showSizePerPage, isDownloaded, userId)
    }

    /**
     * Null or empty lists are skipped, so the local store is never called with nothing to write.
     */
    fun saveChapters(chapters: ArrayList<ChapterDownloadItem>?) {
        if (chapters != null) {
            if (chapters.isNotEmpty()) {
                localSource.insertChapters(chapters)
            }
        }
    }

    /**
     * Passes the response straight through, leaving any retry or error handling to the caller.
     */
    suspend fun sendAnalytics(userId: String, items: ArrayList<DownloadStatItem>) : Response<BaseResponseModel> {
        return remoteSource.postAnalytics(userId, items)
    }
}
