package app.remote.user

import app.model.BaseResponseModel
import app.model.ComicPassBodyModel
import app.model.ComicPassModel
import hn.k_2

/**
 * Passes user comic pass calls straight through to UserApiClient, so callers depend on this layer
 * rather than the API client.
 */
class UserRemoteSource(private val remoteSource: UserApiClient) {
    fun getUserComic(userId: String, comicId: String): k_2<ComicPassModel> {
        return remoteSource.getUserComic(userId, comicId)
    }

    fun updateUserComic(
        userId: String,
        comicId: String,
        body: ComicPassBodyModel
    ): k_2<BaseResponseModel> {
        return remoteSource.updateUserComic(userId, comicId, body)
    }
}
