package user

import app.model.BaseResponseModel
import app.model.EnableChatBoardBodyModel
import io.reactivex.Single

/**
 * Delegates straight to the remote source, with no caching and no extra error handling.
 */
class UserRepository(
    private val remoteSource: UserRemoteSource
) {

    fun updateUser(userId: String, body: EnableChatBoardBodyModel): Single<BaseResponseModel> {
        return remoteSource.updateUser(userId, body)
    }

    fun fetchUser(userId: String): Single<BaseResponseModel> {
        return remoteSource.fetchUser(userId)
    }
}
