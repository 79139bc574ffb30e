package user2

import api.UserApi
import app.model.ComicDetailHeaderModel
import retrofit2.Response

class ComicDetailRemoteSource(private val userApi: UserApi) {

    /**
     * userId and token go through unchanged; the body inside the response may be null.
     */
    suspend fun fetchUser(userId: String, token: String): Response<ComicDetailHeaderModel?> {
        return userApi.getService().getComic(userId, token)
    }
}
