package app.illustration.remote

import app.model.ApiResponse
import app.model.BaseResponseModel
import app.model.IllustrationListModel
import app.model.SingleLikeStatus
import com.melnevex.ookbeecomics.android.models.Report.SubmitReportModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Delegates to IllustrationRemoteSource, adding only the branching in getIllustrationDetailByType
 * and getUserContent.
 */
class IllustrationRepository(private val remoteSource: IllustrationRemoteSource) {
    fun submitReport(userId: String, illustrationId: String, body: SubmitReportModel): Single<BaseResponseModel> =
        remoteSource.submitReport(userId, illustrationId, body)

    fun deleteReport(userId: String, illustrationId: String): Single<BaseResponseModel> =
        remoteSource.deleteReport(userId, illustrationId)

    fun searchContent(filter: String, path: String, page: Int, pageSize: Int): Single<IllustrationListModel> =
        remoteSource.searchContent(filter, path, page, pageSize)

    fun getFilteredList(filter: String, page: Int, pageSize: Int): Single<IllustrationListModel> =
        remoteSource.getFilteredList(filter, page, pageSize)

    fun getIllustrationDetailByType(userId: String, type: Int, illustrationId: String): Single<ApiResponse> =
        if (type == 0 || type == 2) {
            remoteSource.getIllustrationDetail(illustrationId)
        } else {
            remoteSource.getIllustrationStatus(userId, illustrationId)
        }

    fun getIllustrations(userId: String, page: Int, pageSize: Int): Single<IllustrationListModel> =
        remoteSource.getIllustrations(userId, page, pageSize)

    fun getUserContentStatus(userId: String, contentId: String): Single<SingleLikeStatus> =
        remoteSource.getUserContentStatus(userId, contentId)

    fun getUserContent(isComic: Boolean, userId: String, page: Int, pageSize: Int): Single<BaseResponseModel> =
        if (isComic) {
            // getUserComics takes only a page argument, so pageSize is not used on this branch.
            remoteSource.getUserComics(userId, page)
        } else {
            remoteSource.getUserIllustrations(userId, page, pageSize)
        }

    fun likeOrUnlikeIllustration(isLiked: Boolean, userId: String, contestId: Int, itemId: Int): Observable<BaseResponseModel> =
        remoteSource.likeOrUnlikeIllustration(isLiked, userId, contestId, itemId)
}
