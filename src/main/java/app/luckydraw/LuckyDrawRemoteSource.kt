package app.luckydraw

import app.api.ActivityApi
import app.api.MongoRestApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.SubmitLuckyDrawBody
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import hn.k_2

/**
 * Thin wrapper over the two REST clients; each call asks the client for a fresh service via api()
 * and returns the k_2 it produces without subscribing.
 */
class LuckyDrawRemoteSource(
        private val mongoRestApi: MongoRestApi,
        private val activityApi: ActivityApi) {

    /**
     * Arguments are passed through unchanged, including dateNow as an Int.
     */
    fun fetchLuckyDraws(eventType: String, limit: Int, dateNow: Int): k_2<BaseDataResponseModel<ArrayList<LuckyDrawItem>>> = mongoRestApi.api()
            .fetchLuckyDraws(eventType, limit, dateNow)

    fun getActivity(userId: String, activityId: String): k_2<BaseResponseModel> = activityApi.api()
            .getActivity(userId, activityId)

    fun submitActivity(userId: String, activityId: String, body: SubmitLuckyDrawBody): k_2<BaseResponseModel> = activityApi.api()
            .submitActivity(userId, activityId, body)
}
