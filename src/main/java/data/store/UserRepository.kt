package data.store

import api.UserApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.TutorialMarkReadModel
import app.model.TutorialPageModel
import app.model.TutorialSubmitRewardModel
import app.model2.TutorialListModel
import retrofit2.Response

class UserRepository(private val userApi: UserApi) {

    /**
     * Thin pass-throughs to the service; the Response wrapper is returned as is, so callers
     * handle success and failure.
     */
    suspend fun fetchList(userId: String, page: Int): Response<BaseDataResponseModel<ArrayList<TutorialPageModel>>> {
        return userApi.service.getTutorialPage(userId, page)
    }

    suspend fun fetchProfile(userId: String): Response<TutorialListModel> {
        return userApi.service.getTutorialList(userId)
    }

    suspend fun submit(
        userId: String,
        markRead: TutorialMarkReadModel
    ): Response<BaseResponseModel> {
        return userApi.service.markTutorialRead(userId, markRead)
    }

    /**
     * The id goes to the service's reward call alongside userId; this method only forwards the
     * arguments.
     */
    suspend fun updateItem(
        userId: String,
        id: Int,
        reward: TutorialSubmitRewardModel
    ): Response<BaseResponseModel> {
        return userApi.service.claimTutorialReward(userId, id, reward)
    }
}
