package app.remote.user

import app.model.BaseResponseModel
import app.model.ComicPassBodyModel
import app.model.ComicPassModel
import io.reactivex.Single

/**
 * Passes user comic pass calls straight through to UserApiClient, so callers depend on this layer
 * rather than the API client.
 */
class UserRemoteSource(private val remoteSource: UserApiClient) {
    fun getUserComic(userId: String, comicId: String): Single<ComicPassModel> {
        return remoteSource.getUserComic(userId, comicId)
    }

    fun updateUserComic(
        userId: String,
        comicId: String,
        body: ComicPassBodyModel
    ): Single<BaseResponseModel> {
        return remoteSource.updateUserComic(userId, comicId, body)
    }
}
