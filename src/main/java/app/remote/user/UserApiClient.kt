package app.remote.user

import api.UserApi
import app.model.BaseResponseModel
import app.model.ComicPassBodyModel
import app.model.ComicPassModel
import hn.k_2

/**
 * Thin wrapper over the user service; each call returns the service's k_2 result as is, with no
 * mapping or error handling here.
 */
class UserApiClient(private val userApi: UserApi) {

    fun getUserComic(userId: String, comicId: String): k_2<ComicPassModel> {
        return userApi.getUserService().getUserComicPass(userId, comicId)
    }

    fun updateUserComic(userId: String, comicId: String, body: ComicPassBodyModel): k_2<BaseResponseModel> {
        return userApi.getUserService().updateUserComicPass(userId, comicId, body)
    }
}
