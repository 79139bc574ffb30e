package comic.data

import app.model.AddToBookshelfBodyModel
import app.model.BaseResponseModel
import hn.k_2

/**
 * Only forwards to the remote source, with no caching or local copy.
 */
class ComicRepository2(private val remoteSource: ComicRemoteSource) {

    fun postComment(userId: String, comicId: String, body: AddToBookshelfBodyModel):k_2<BaseResponseModel> =
        remoteSource.postComment(userId, comicId, body)

    fun updateStatus(userId: String, comicId: String, status: String):k_2<BaseResponseModel> =
        remoteSource.updateStatus(userId, comicId, status)
}
