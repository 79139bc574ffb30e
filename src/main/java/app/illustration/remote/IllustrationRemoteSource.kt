package app.illustration.remote

import api.LocalDatabase
import api.MongoRestApi
import api.UserApi
import app.model.ApiResponse
import app.model.BaseResponseModel
import app.model.IllustrationListModel
import app.model.SingleLikeStatus
import com.melnevex.ookbeecomics.android.models.Report.SubmitReportModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Thin pass-through to three API clients; each call returns the request as Single without subscribing
 * to it.
 */
class IllustrationRemoteSource(private val writerApi: LocalDatabase,
                               private val mongoRestApi: MongoRestApi,
                               private val userApi: UserApi) {

    /**
     * Reporting and its removal both go through writerApi, keyed by user and illustration.
     */
    fun submitReport(userId: String, illustrationId: String, body: SubmitReportModel): Single<BaseResponseModel> =
        writerApi.service.reportIllustrationOwnership(userId, illustrationId, body)

    fun deleteReport(userId: String, illustrationId: String): Single<BaseResponseModel> =
        writerApi.service.deleteIllustration(userId, illustrationId)

    /**
     * Offers a path argument on top of the filter used by getFilteredList; both are paged by page
     * and pageSize.
     */
    fun searchContent(filter: String, path: String, page: Int, pageSize: Int): Single<IllustrationListModel> =
        mongoRestApi.service.getIllustrationWidgets(filter, path, page, pageSize)

    fun getFilteredList(filter: String, page: Int, pageSize: Int): Single<IllustrationListModel> =
        mongoRestApi.service.getIllustrationWidgetViews(filter, page, pageSize)

    fun getIllustrationDetail(illustrationId: String): Single<ApiResponse> =
        mongoRestApi.service.getIllustration(illustrationId)

    /**
     * Unlike getIllustrationDetail, this lookup is scoped to the given user.
     */
    fun getIllustrationStatus(userId: String, illustrationId: String): Single<ApiResponse> =
        writerApi.service.getIllustration(userId, illustrationId)

    /**
     * The content type is fixed to "illustration", so this status lookup only covers
     * illustrations.
     */
    fun getUserContentStatus(userId: String, contentId: String): Single<SingleLikeStatus> =
        userApi.service.getLikeStatus(userId, "illustration", contentId)

    fun getUserIllustrations(userId: String, page: Int, pageSize: Int): Single<BaseResponseModel> =
        userApi.service.getUserIllustrations(userId, page, pageSize)

    /**
     * Takes a page but no page size, unlike getUserIllustrations.
     */
    fun getUserComics(userId: String, page: Int): Single<BaseResponseModel> =
        userApi.service.getUserComics(userId, page)

    fun getIllustrations(userId: String, page: Int, pageSize: Int): Single<IllustrationListModel> =
        writerApi.service.getIllustrations(userId, page, pageSize)

    /** An illustration the user likes is unliked, any other is liked. */
    fun likeOrUnlikeIllustration(isLiked: Boolean, userId: String, contestId: Int, itemId: Int): Observable<BaseResponseModel> =
        if (isLiked) userApi.service.unlikeIllustration(userId, itemId)
        else userApi.service.likeIllustration(userId, contestId, itemId)
}
