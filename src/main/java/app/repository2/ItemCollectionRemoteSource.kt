package app.repository2

import app.api.ActivityApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.ItemCollectionHistoryModel
import app.model.ReceiveCollectingRewardBody
import app.model2.ItemCollectionModel
import hn.k_2
import io.reactivex.Observable

/**
 * Holds no state. Every call goes through a fresh getApi() lookup.
 */
class ItemCollectionRemoteSource(private val activityApi: ActivityApi) {

    /**
     * Plain pass-throughs to the activity api. Errors and threading are left to callers.
     */
    fun fetchCollection(userId: String): Observable<ItemCollectionModel> {
        return activityApi.getApi().getCollection(userId)
    }

    fun fetchEventRewards(userId: String, eventId: String, version: Int, lastId: Int): k_2<ItemCollectionHistoryModel> {
        return activityApi.getApi().getEventRewards(userId, eventId, version, lastId)
    }

    /**
     * The list is wrapped in the common data response envelope.
     */
    fun fetchItemCollections(userId: String): k_2<BaseDataResponseModel<ArrayList<ItemCollectionModel.EventData.Reward>>> {
        return activityApi.getApi().getItemCollections(userId)
    }

    fun receiveCollectingReward(userId: String, body: ReceiveCollectingRewardBody): k_2<BaseResponseModel> {
        return activityApi.getApi().receiveCollectingReward(userId, body)
    }

}
