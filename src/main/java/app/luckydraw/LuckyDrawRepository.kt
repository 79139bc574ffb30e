package app.luckydraw

import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.SubmitLuckyDrawBodyModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import io.reactivex.Single

/**
 * Pure delegation to the remote source with no caching, mapping or error handling, so callers see
 * the raw Single from the network layer.
 */
class LuckyDrawRepository(private val remoteSource: LuckyDrawRemoteSource) {

    fun fetchLuckyDraws(eventType: String, limit: Int, dateNow: Int): Single<BaseDataResponseModel<ArrayList<LuckyDrawItem>>> = remoteSource
            .fetchLuckyDraws(eventType, limit, dateNow)

    fun getActivity(userId: String, activityId: String): Single<BaseResponseModel> = remoteSource
            .getActivity(userId, activityId)

    fun submitActivity(userId: String, activityId: String, body: SubmitLuckyDrawBodyModel): Single<BaseResponseModel> = remoteSource
            .submitActivity(userId, activityId, body)
}
