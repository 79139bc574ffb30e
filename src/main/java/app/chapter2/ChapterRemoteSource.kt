package app.chapter2

import app.api.AnalyticApi
import app.api.UserApi
import app.model.PageViewBodyModel
import app.model.SubmitHeartsBody
import app.model2.AuthorMessageModel
import hn.a_2
import hn.g_2

class ChapterRemoteSource(val userApi: UserApi, val analyticsApi: AnalyticApi) {

    /**
     * Each call builds a new request from the service; nothing is shared between calls.
     */
    fun fetchRemoteChapter(
        userId: String,
        comicId: String,
        chapterId: String
    ): g_2<AuthorMessageModel> = userApi.getService().getAuthorMessage(
        userId = userId,
        comicId = comicId,
        chapterId = chapterId
    )

    fun postUserPurchase(userId: String, body: SubmitHeartsBody): a_2 {
        return userApi.getService().submitHearts(userId = userId, body = body)
    }

    /**
     * Page views go through the analytics API, not the user API.
     */
    fun postAnalyticsEvent(body: PageViewBodyModel): a_2 {
        return analyticsApi.getService().postPageView(body)
    }
}
