package app.chapter2

import api.AnalyticApi
import api.UserApi
import app.model.PageViewBodyModel
import app.model.SubmitHeartsBody
import app.model2.AuthorMessageModel
import io.reactivex.Completable
import io.reactivex.Observable

class ChapterRemoteSource(val userApi: UserApi, val analyticsApi: AnalyticApi) {

    /**
     * Each call builds a new request from the service; nothing is shared between calls.
     */
    fun fetchRemoteChapter(
        userId: String,
        comicId: String,
        chapterId: String
    ): Observable<AuthorMessageModel> = userApi.getService().getChapterAuthor(
        userId = userId,
        id = comicId,
        chapId = chapterId
    )

    fun postUserPurchase(userId: String, body: SubmitHeartsBody): Completable {
        return userApi.getService().updatePopularity(userId = userId, body = body)
    }

    /**
     * Page views go through the analytics API, not the user API.
     */
    fun postAnalyticsEvent(body: PageViewBodyModel): Completable {
        return analyticsApi.getService().trackPageView(body)
    }
}
