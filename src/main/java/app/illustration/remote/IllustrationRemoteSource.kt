package app.illustration.remote

import app.api.LocalDatabase
import app.api.MongoRestApi
import app.api.UserApi
import app.model.ApiResponse
import app.model.BaseResponseModel
import app.model.IllustrationListModel
import app.model.SingleLikeStatus
import com.melnevex.ookbeecomics.android.models.Report.SubmitReportModel
import hn.k_2

/**
 * Thin pass-through to three API clients; each call returns the request as k_2 without subscribing
 * to it.
 */
class IllustrationRemoteSource(private val writerApi: LocalDatabase,
                               private val mongoRestApi: MongoRestApi,
                               private val userApi: UserApi) {

    /**
     * Reporting and its removal both go through writerApi, keyed by user and illustration.
     */
    fun submitReport(userId: String, illustrationId: String, body: SubmitReportModel): k_2<BaseResponseModel> =
        writerApi.i().d(userId, illustrationId, body)

    fun deleteReport(userId: String, illustrationId: String): k_2<BaseResponseModel> =
        writerApi.i().c(userId, illustrationId)

    /**
     * Offers a path argument on top of the filter used by getFilteredList; both are paged by page
     * and pageSize.
     */
    fun searchContent(filter: String, path: String, page: Int, pageSize: Int): k_2<IllustrationListModel> =
        mongoRestApi.i().f(filter, path, page, pageSize)

    fun getFilteredList(filter: String, page: Int, pageSize: Int): k_2<IllustrationListModel> =
        mongoRestApi.i().s(filter, page, pageSize)

    fun getIllustrationDetail(illustrationId: String): k_2<ApiResponse> =
        mongoRestApi.i().c(illustrationId)

    /**
     * Unlike getIllustrationDetail, this lookup is scoped to the given user.
     */
    fun getIllustrationStatus(userId: String, illustrationId: String): k_2<ApiResponse> =
        writerApi.i().a(userId, illustrationId)

    /**
     * The content type is fixed to "illustration", so this status lookup only covers
     * illustrations.
     */
    fun getUserContentStatus(userId: String, contentId: String): k_2<SingleLikeStatus> =
        userApi.i().b0(userId, "illustration", contentId)

    fun getUserIllustrations(userId: String, page: Int, pageSize: Int): k_2<BaseResponseModel> =
        userApi.i().Q(userId, page, pageSize)

    /**
     * Takes a page but no page size, unlike getUserIllustrations.
     */
    fun getUserComics(userId: String, page: Int): k_2<BaseResponseModel> =
        userApi.i().l(userId, page)
}
