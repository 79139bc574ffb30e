package offline

import api.AnalyticApi
import api.UserApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.DownloadStatItem
import comic.download.ChapterDownloadItem
import retrofit2.Response

/**
 * Wraps the user and analytics services so the repository depends on one remote source.
 */
class ApiRemoteSource(private val userApi: UserApi, private val analyticApi: AnalyticApi) {

    /**
     * Suspends on the network call and hands back the wrapped response unchanged, leaving status
     * checks to the caller.
     */
    suspend fun fetchChapters(userId: String, comicId: String, ownerId: Int, pageSize: Int): Response<BaseDataResponseModel<ArrayList<ChapterDownloadItem>>> {
        return userApi.getService().getComicDownloadable(userId, comicId, ownerId, pageSize)
    }

    /**
     * The whole batch of download stats goes out in one request for the given user.
     */
    suspend fun postAnalytics(userId: String, data: ArrayList<DownloadStatItem>) : Response<BaseResponseModel> {
        return analyticApi.getService().offlineDownload(userId, data)
    }

}
