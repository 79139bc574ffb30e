package app.luckydraw

import api.ActivityApi
import api.MongoRestApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.SubmitLuckyDrawBodyModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import io.reactivex.Single

/**
 * Thin wrapper over the two REST clients; each call asks the client for a fresh service via api()
 * and returns the Single it produces without subscribing.
 */
class LuckyDrawRemoteSource(
        private val mongoRestApi: MongoRestApi,
        private val activityApi: ActivityApi) {

    /**
     * Arguments are passed through unchanged, including dateNow as an Int.
     */
    fun fetchLuckyDraws(eventType: String, limit: Int, dateNow: Int): Single<BaseDataResponseModel<ArrayList<LuckyDrawItem>>> = mongoRestApi.api()
            .getLuckyDrawWidgets(eventType, limit, dateNow)

    fun getActivity(userId: String, activityId: String): Single<BaseResponseModel> = activityApi.api()
            .exchangeActivity(userId, activityId)

    fun submitActivity(userId: String, activityId: String, body: SubmitLuckyDrawBodyModel): Single<BaseResponseModel> = activityApi.api()
            .joinLuckyDraw(userId, activityId, body)
}
