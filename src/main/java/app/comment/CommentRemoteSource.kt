package app.comment

import api.MongoRestApi
import api.UserApi
import app.model.BanWordsModel
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.LikeStatusModel
import app.model.TopLikeCommentModel
import io.reactivex.Observable
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel

/**
 * Each method returns the API's Observable unchanged, with no caching, retry or mapping, so errors
 * and threading come from the caller's subscription.
 */
class CommentRemoteSource(private val userApi: UserApi, private val mongoRestApi: MongoRestApi) {

    /**
     * Despite the name, this fetches a list of BanWordsModel entries, not comments.
     */
    fun fetchComments(): Observable<BaseDataResponseModel<ArrayList<BanWordsModel>>> {
        return mongoRestApi.service.getBanWords()
    }

    fun getLikeStatus(userId: String, contentType: String, contentId: String): Observable<LikeStatusModel> {
        return userApi.service.getCommentLikeStatus(userId, contentType, contentId)
    }

    fun getContentStatus(userId: String, contentType: String, contentId: String): Observable<TopLikeCommentModel> {
        return userApi.service.getTopLikeComments(userId, contentType, contentId)
    }

    fun deleteComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return userApi.service.deleteComment(userId, contentType, commentId)
    }

    /**
     * Takes a targetId and a body instead of a contentType, unlike the other calls here.
     */
    fun postComment(userId: String, targetId: String, body: BodyCommentModel): Observable<BaseResponseModel> {
        return userApi.service.postComment(userId, targetId, body)
    }

    fun reportComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return userApi.service.reportComment(userId, contentType, commentId)
    }

    fun likeComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return userApi.service.likeComment(userId, contentType, commentId)
    }

    fun unLikeComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return userApi.service.unlikeComment(userId, contentType, commentId)
    }
}
