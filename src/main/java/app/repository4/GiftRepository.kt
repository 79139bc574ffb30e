package app.repository4

import app.model.BaseResponseModel
import app.model.SendingGiftModel
import app.model2.GiftsModel
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.base.extension.logException
import io.reactivex.Observable
import io.reactivex.Single

class GiftRepository(val remoteSource: GiftRemoteSource, val localSource: GiftLocalSource) {

    fun getGiftsWithCache(userId: String): Observable<GiftsModel?> {
        // Emits the cached gifts first, then the remote ones. concat subscribes to remote only
        // after the local read completes.
        return Observable.concat(localSource.loadGiftDataRx(), getRemoteGifts(userId))
            .subscribeOn(Schedulers.io())
            .doOnError(this::logLocalError)
            .onErrorResumeNext(getRemoteGifts(userId))
    }

    fun getRemoteGifts(userId: String): Observable<GiftsModel> {
        // Non-empty remote results are saved before they are emitted downstream.
        return remoteSource.fetchGiftData(userId)
            .doOnNext(this::handleRemoteGifts)
            .doOnError(this::logRemoteError)
            .onErrorResumeNext(Observable.empty())// <- hide the error, let the downstream work with cached
    }

    fun saveIfNotEmpty(gifts: GiftsModel) {
        // Missing or empty item lists never overwrite the cache.
        if (!gifts.data?.items.isNullOrEmpty()) {
            localSource.saveGiftData(gifts)
        }
    }

    fun submitGift(userId: String, body: SendingGiftModel): Single<BaseResponseModel> {
        return remoteSource.submitGift(userId, body)
    }

    private fun handleRemoteGifts(gifts: GiftsModel) {
        saveIfNotEmpty(gifts)
    }

    private fun logLocalError(throwable: Throwable) {
        logException(throwable)
    }

    private fun logRemoteError(throwable: Throwable) {
        logException(throwable)
    }
}
