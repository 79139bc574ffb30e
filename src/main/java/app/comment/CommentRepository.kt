package app.comment

import app.model.BanWordsModel
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.LikeStatusModel
import app.model.TopLikeCommentModel
import io.reactivex.Observable
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel

/**
 * Every method forwards to CommentRemoteSource with the same arguments in the same order, so
 * argument order must match the remote source's signatures.
 */
class CommentRepository(private val remoteSource: CommentRemoteSource) {

    /**
     * Returns ban words, not comments; callers relying on the name get BanWordsModel items.
     */
    fun fetchComments(): Observable<BaseDataResponseModel<ArrayList<BanWordsModel>>> {
        return remoteSource.fetchComments()
    }

    fun getLikeStatus(userId: String, contentType: String, contentId: String): Observable<LikeStatusModel> {
        return remoteSource.getLikeStatus(userId, contentType, contentId)
    }

    fun getContentStatus(userId: String, contentType: String, contentId: String): Observable<TopLikeCommentModel> {
        return remoteSource.getContentStatus(userId, contentType, contentId)
    }

    fun deleteComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return remoteSource.deleteComment(userId, contentType, commentId)
    }

    /**
     * The body is passed through as given; no validation or ban-word filtering happens at this
     * layer.
     */
    fun postComment(userId: String, targetId: String, body: BodyCommentModel): Observable<BaseResponseModel> {
        return remoteSource.postComment(userId, targetId, body)
    }

    fun reportComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return remoteSource.reportComment(userId, contentType, commentId)
    }

    fun likeComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return remoteSource.likeComment(userId, contentType, commentId)
    }

    fun unLikeComment(userId: String, contentType: String, commentId: String): Observable<BaseResponseModel> {
        return remoteSource.unLikeComment(userId, contentType, commentId)
    }
}
