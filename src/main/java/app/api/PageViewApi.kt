package app.api

import io.reactivex.Completable
import app.model.BaseResponseModel
import app.model.DownloadStatItem
import app.model.PageViewBodyModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PageViewApi {
    /**
     * This path has no user placeholder, so any user context must travel inside the body.
     */
    @POST("api/pageview")
    fun trackPageView(@Body body: PageViewBodyModel): Completable

    /**
     * This is a suspend call, so it must be made from a coroutine; the whole batch of download
     * stats goes in one request.
     */
    @POST("user/{userId}/offlinedownload")
    suspend fun offlineDownload(
        @Path("userId") userId: String,
        @Body body: ArrayList<DownloadStatItem>
    ): Response<BaseResponseModel>
}
