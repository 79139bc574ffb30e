package comic.data

import api.UserApi
import app.model.AddToBookshelfBodyModel
import app.model.BaseResponseModel
import io.reactivex.Single

/**
 * Thin pass-through to the comic API; each call returns the Single wrapper unchanged.
 */
class ComicRemoteSource(private val userApi: UserApi) {

    fun postComment(userId:String, comicId: String, body: AddToBookshelfBodyModel):Single<BaseResponseModel> =
        userApi.service.likeComicWithNotification(userId, comicId, body)

    fun updateStatus(userId:String, comicId: String, status: String):Single<BaseResponseModel> =
        userApi.service.updateComicNotification(userId,comicId,status)

}
