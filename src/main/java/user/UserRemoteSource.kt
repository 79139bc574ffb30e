package user

import api.UserApi
import app.model.BaseResponseModel
import app.model.EnableChatBoardBodyModel
import io.reactivex.Single

/**
 * Returns the service Singles unchanged; callers pick their own schedulers.
 */
class UserRemoteSource(val userApi: UserApi) {

    fun updateUser(userId: String, body: EnableChatBoardBodyModel): Single<BaseResponseModel> {
        return userApi.getService().setChatboardEnabled(userId, body)
    }

    fun fetchUser(userId: String): Single<BaseResponseModel> {
        return userApi.getService().getChatboardEnabled(userId)
    }
}
