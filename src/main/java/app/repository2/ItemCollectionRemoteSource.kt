package app.repository2

import api.ActivityApi
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.ItemCollectionHistoryModel
import app.model.ReceiveCollectingRewardBody
import app.model2.ItemCollectionModel
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Holds no state. Every call goes through a fresh getApi() lookup.
 */
class ItemCollectionRemoteSource(private val activityApi: ActivityApi) {

    /**
     * Plain pass-throughs to the activity api. Errors and threading are left to callers.
     */
    fun fetchCollection(userId: String): Observable<ItemCollectionModel> {
        return activityApi.getApi().getItemCollection(userId)
    }

    fun fetchEventRewards(userId: String, eventId: String, version: Int, lastId: Int): Single<ItemCollectionHistoryModel> {
        return activityApi.getApi().getItemCollectionHistory(userId, eventId, version, lastId)
    }

    /**
     * The list is wrapped in the common data response envelope.
     */
    fun fetchItemCollections(userId: String): Single<BaseDataResponseModel<ArrayList<ItemCollectionModel.Data.Reward>>> {
        return activityApi.getApi().getRedeemableRewards(userId)
    }

    fun receiveCollectingReward(userId: String, body: ReceiveCollectingRewardBody): Single<BaseResponseModel> {
        return activityApi.getApi().collectItem(userId, body)
    }

}
