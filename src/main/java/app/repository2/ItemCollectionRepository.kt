package app.repository2

import android.util.Log
import io.reactivex.schedulers.Schedulers
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.ItemCollectionHistoryModel
import app.model.ReceiveCollectingRewardBody
import app.model2.ItemCollectionModel
import io.reactivex.Single
import io.reactivex.Observable

class ItemCollectionRepository(private val remoteSource: ItemCollectionRemoteSource,
                               private val localSource: ItemCollectionLocalSource) {

    // Emits the cached collection first, then the one fetched from the server
    fun getCollection(userId: String): Observable<ItemCollectionModel?> {
        // If the local read fails, the stream restarts with a second remote fetch. Remote failures
        // are already turned into an empty completion, so only local errors reach this fallback.
        return Observable.concat(localSource.collectionObservable(), fetchRemoteCollection(userId))
                .observeOn(Schedulers.io())
                .doOnError { logLocalError(it) }
                .onErrorResumeNext(fetchRemoteCollection(userId))
    }

    fun fetchEventRewards(userId: String, eventId: String, version: Int, lastId: Int): Single<ItemCollectionHistoryModel> {
        return remoteSource.fetchEventRewards(userId, eventId, version, lastId)
    }

    /**
     * Remote errors are logged and swallowed, so subscribers just get no fresh value instead of an
     * error. Each successful result is cached before it is emitted.
     */
    private fun fetchRemoteCollection(userId: String): Observable<ItemCollectionModel?> {
        return remoteSource.fetchCollection(userId)
                .doOnNext { onRemoteReceived(it) }
                .doOnError { logRemoteError(it) }
                .onErrorResumeNext(Observable.empty())
    }

    private fun onRemoteReceived(collection: ItemCollectionModel?) {
        cacheCollection(collection)
    }

    /**
     * A null collection is not cached, so any existing stored copy is left as is.
     */
    private fun cacheCollection(collection: ItemCollectionModel?) {
        collection?.let { localSource.saveCollection(it) }
    }

    fun fetchItemCollections(userId: String): Single<BaseDataResponseModel<ArrayList<ItemCollectionModel.Data.Reward>>> {
        return remoteSource.fetchItemCollections(userId)
    }

    fun receiveCollectingReward(userId: String,body: ReceiveCollectingRewardBody): Single<BaseResponseModel> {
        return remoteSource.receiveCollectingReward(userId,body)
    }

    private fun logLocalError(throwable: Throwable) {
        Log.d("LOG_TAG", "item collection : local source error - ${throwable.message}")
    }

    private fun logRemoteError(throwable: Throwable) {
        Log.d("LOG_TAG", "item collection : remote source error - ${throwable.message}")
    }
}
