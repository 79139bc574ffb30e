package activity

import app.model2.ItemListModel
import app.model2.ItemListResponse
import app.model2.ResponseWrapper
import com.melnevex.ookbeecomics.android.base.extension.logException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every getter emits the cached value first and then the fetched one, so subscribers must handle
 * up to two emissions.
 */
class ActivityRepository(
    private val remoteSource: ActivityRemoteSource,
    private val localSource: ActivityLocalSource
) {

    // Emits the cached value first, then the one fetched from the server.
    fun getActivityBanner(userId: String, appCode: String): Observable<ResponseWrapper> {
        // A failed cache read, such as a null result from an empty cache, errors the concat
        // stream. It is logged and then replaced by a fresh remote load, so the fetched value
        // still arrives; the load runs on the reading thread, as it must not run (nor cache) on
        // the main thread, and only the results move to it.
        return Observable
            .concat(
                localSource.observeBanner(),
                loadBannerRemote(userId, appCode)
            )
            .doOnError { throwable ->
                logException(throwable, "Activity banner")
            }
            .onErrorResumeNext(loadBannerRemote(userId, appCode))
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Caches each fetched value; failures are logged and end the stream quietly.
    private fun loadBannerRemote(userId: String, appCode: String): Observable<ResponseWrapper> {
        // Because remote errors become empty completion here, concat can finish after the cached
        // item, and the fallback above only follows cache failures.
        return remoteSource.fetchBanner(userId, appCode)
            .doOnNext { cacheBanner(it) }
            .doOnError { e -> logException(e, "Activity banner") }
            .onErrorResumeNext(Observable.empty())
    }

    fun getActivityBoard(userId: String): Observable<ItemListResponse> {
        return Observable
            .concat(
                localSource.observeActivityBoard(),
                loadActivityBoardRemote(userId)
            )
            .doOnError { throwable ->
                logException(throwable, "Activity board")
            }
            .onErrorResumeNext(loadActivityBoardRemote(userId))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same rules as the banner load: cache on each item, log, then complete empty on error.
     */
    private fun loadActivityBoardRemote(userId: String): Observable<ItemListResponse> {
        return remoteSource.fetchActivityBoard(userId)
            .doOnNext { cacheActivityBoard(it) }
            .doOnError { e -> logException(e, "Activity board") }
            .onErrorResumeNext(Observable.empty())
    }

    fun getSpecialActivity(userId: String): Observable<ItemListModel> {
        return Observable
            .concat(
                localSource.observeSpecialActivity(),
                loadSpecialActivityRemote(userId)
            )
            .doOnError { throwable ->
                logException(throwable, "Special activity")
            }
            .onErrorResumeNext(loadSpecialActivityRemote(userId))
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun loadSpecialActivityRemote(userId: String): Observable<ItemListModel> {
        return remoteSource.fetchSpecialActivity(userId)
            .doOnNext { cacheSpecialActivity(it) }
            .doOnError { e -> logException(e, "Special activity") }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * Null values are not written, which keeps the previous cached entry.
     */
    private fun cacheBanner(data: ResponseWrapper?) {
        data?.also {
            localSource.saveActivityBanner(it)
        }
    }

    private fun cacheActivityBoard(data: ItemListResponse?) {
        data?.also {
            localSource.saveActivityBoard(it)
        }
    }

    private fun cacheSpecialActivity(data: ItemListModel?) {
        data?.also {
            localSource.saveSpecialActivity(it)
        }
    }
}
