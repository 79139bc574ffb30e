package app.luckydraw

import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.SubmitLuckyDrawBody
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import hn.k_2

/**
 * Pure delegation to the remote source with no caching, mapping or error handling, so callers see
 * the raw k_2 from the network layer.
 */
class LuckyDrawRepository(private val remoteSource: LuckyDrawRemoteSource) {

    fun fetchLuckyDraws(eventType: String, limit: Int, dateNow: Int): k_2<BaseDataResponseModel<ArrayList<LuckyDrawItem>>> = remoteSource
            .fetchLuckyDraws(eventType, limit, dateNow)

    fun getActivity(userId: String, activityId: String): k_2<BaseResponseModel> = remoteSource
            .getActivity(userId, activityId)

    fun submitActivity(userId: String, activityId: String, body: SubmitLuckyDrawBody): k_2<BaseResponseModel> = remoteSource
            .submitActivity(userId, activityId, body)
}
