package comic.data

import app.model.AddToBookshelfBodyModel
import app.model.BaseResponseModel
import io.reactivex.Single

/**
 * Only forwards to the remote source, with no caching or local copy.
 */
class ComicRepository2(private val remoteSource: ComicRemoteSource) {

    fun postComment(userId: String, comicId: String, body: AddToBookshelfBodyModel):Single<BaseResponseModel> =
        remoteSource.postComment(userId, comicId, body)

    fun updateStatus(userId: String, comicId: String, status: String):Single<BaseResponseModel> =
        remoteSource.updateStatus(userId, comicId, status)
}
