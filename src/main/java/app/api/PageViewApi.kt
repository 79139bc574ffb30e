package app.api

import app.model.BaseResponseModel
import app.model.DownloadStatItem
import app.model.PageViewBodyModel
import wp.r_2
import zp.a_2
import zp.o_2
import zp.s_2

interface PageViewApi {
    /**
     * This path has no user placeholder, so any user context must travel inside the body.
     */
    @o_2("api/pageview")
    fun trackPageView(@a_2 body: PageViewBodyModel): hn.a_2

    /**
     * This is a suspend call, so it must be made from a coroutine; the whole batch of download
     * stats goes in one request.
     */
    @o_2("user/{userId}/offlinedownload")
    suspend fun offlineDownload(
        @s_2("userId") userId: String,
        @a_2 body: ArrayList<DownloadStatItem>
    ): r_2<BaseResponseModel>
}
