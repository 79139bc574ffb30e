package data.store

import app.api.UserApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.TutorialMarkReadModel
import app.model.TutorialPageModel
import app.model.TutorialSubmitRewardModel
import app.model2.TutorialListModel
import app.network.ApiResponse

class UserRepository(private val userApi: UserApi) {

    /**
     * Thin pass-throughs to the service; the ApiResponse wrapper is returned as is, so callers
     * handle success and failure.
     */
    suspend fun fetchList(userId: String, page: Int): ApiResponse<BaseDataResponseModel<ArrayList<TutorialPageModel>>> {
        return userApi.service.getList(userId, page)
    }

    suspend fun fetchProfile(userId: String): ApiResponse<TutorialListModel> {
        return userApi.service.getProfile(userId)
    }

    suspend fun submit(
        userId: String,
        markRead: TutorialMarkReadModel
    ): ApiResponse<BaseResponseModel> {
        return userApi.service.submitMarkRead(userId, markRead)
    }

    /**
     * The id goes to the service's reward call alongside userId; this method only forwards the
     * arguments.
     */
    suspend fun updateItem(
        userId: String,
        id: Int,
        reward: TutorialSubmitRewardModel
    ): ApiResponse<BaseResponseModel> {
        return userApi.service.submitReward(userId, id, reward)
    }
}
