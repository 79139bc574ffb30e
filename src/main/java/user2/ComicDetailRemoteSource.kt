package user2

import api.UserApi
import app.model.ComicDetailHeaderModel
import network.ApiResponse

class ComicDetailRemoteSource(private val userApi: UserApi) {

    /**
     * userId and token go through unchanged; the body inside the response may be null.
     */
    suspend fun fetchUser(userId: String, token: String): ApiResponse<ComicDetailHeaderModel?> {
        return userApi.getService().getUserInfo(userId, token)
    }
}
