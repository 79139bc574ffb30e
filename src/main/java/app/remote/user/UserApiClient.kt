package app.remote.user

import api.UserApi
import app.model.BaseResponseModel
import app.model.ComicPassBodyModel
import app.model.ComicPassModel
import io.reactivex.Single

/**
 * Thin wrapper over the user service; each call returns the service's Single result as is, with no
 * mapping or error handling here.
 */
class UserApiClient(private val userApi: UserApi) {

    fun getUserComic(userId: String, comicId: String): Single<ComicPassModel> {
        return userApi.getUserService().getComicPassComic(userId, comicId)
    }

    fun updateUserComic(userId: String, comicId: String, body: ComicPassBodyModel): Single<BaseResponseModel> {
        return userApi.getUserService().redeemComicPass(userId, comicId, body)
    }
}
