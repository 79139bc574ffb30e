package comic.data

import api.UserApi
import app.model.AddToBookshelfBodyModel
import app.model.BaseResponseModel
import hn.k_2

/**
 * Thin pass-through to the comic API; each call returns the k_2 wrapper unchanged.
 */
class ComicRemoteSource(private val userApi: UserApi) {

    fun postComment(userId:String, comicId: String, body: AddToBookshelfBodyModel):k_2<BaseResponseModel> =
        userApi.getTeltaNix().postComment(userId, comicId, body)

    fun updateStatus(userId:String, comicId: String, status: String):k_2<BaseResponseModel> =
        userApi.getTeltaNix().updateStatus(userId,comicId,status)

}
