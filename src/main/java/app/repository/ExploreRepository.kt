package app.repository

import android.util.Log
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import explore.ExploreMenuModel
import io.reactivex.Observable

class ExploreRepository(private val remoteSource : RemoteDataSource, private val localSource : LocalDataSource) {

    // Falls back to the cached explore data when the remote request fails.
    fun fetchBaseExplore(appCode: String, start : Int, length : Int) : Observable<CoreExpo> {
        // On failure the remote result is replaced by the cached copy. Remote data fetched here is
        // never written back, so the cache only changes elsewhere.
        return Observable.concat(Observable.empty<CoreExpo>(), fetchBaseExploreRemote(appCode, start, length))
            .observeOn(Schedulers.io())
            .doOnError { Log.d("CheckBase", "base explore : remote source error - ${it.message}") }
            .onErrorResumeNext(localSource.fetchBaseExplore())
    }

    /**
     * This chain also substitutes the cached copy on error, so the outer fallback rarely sees a
     * remote failure.
     */
    private fun fetchBaseExploreRemote(appCode: String, start: Int, length: Int) =
            remoteSource.fetchBaseExplore(appCode, start, length)
                .doOnError { Log.d("CheckBase", "base explore : remote source error - ${it.message}") }
                .onErrorResumeNext(localSource.fetchBaseExplore())

    /**
     * Null results are skipped so an empty response cannot overwrite the stored copy.
     */
    fun saveBaseExploreLocally(expo: CoreExpo?) {
        if(expo != null) localSource.saveBaseExplore(expo)
    }

    suspend fun fetchExploreMenuResponse() = remoteSource.fetchExploreMenuResponse()

    // Emits the cached menu first, then the remote one (which is also cached).
    fun fetchExploreMenu() : Observable<ExploreMenuModel?> {
        // fetchExploreMenuRemote() is built twice, once in the concatenation and once as the error
        // fallback. Each call creates a separate request chain.
        return Observable.concat(localSource.fetchExploreMenu(), fetchExploreMenuRemote())
            .observeOn(Schedulers.io())
            .doOnError { Log.d("CheckExploreMenu", "menu explore : local source error - ${it.message}") }
            .onErrorResumeNext(fetchExploreMenuRemote())
    }

    /**
     * A successful remote menu is stored before it is emitted. A remote error is turned into the
     * empty fallback rather than propagated.
     */
    private fun fetchExploreMenuRemote() =
            remoteSource.fetchExploreMenu()
                .doOnNext { saveExploreMenuLocally(it) }
                .doOnError { Log.d("CheckExploreMenu", "menu explore : remote source error - ${it.message}") }
                .onErrorResumeNext(Observable.empty())


    private fun saveExploreMenuLocally(data: ExploreMenuModel?) {
        if(data != null) localSource.saveExploreMenu(data)
    }

    fun fetchTorneDex(userId: String, appCode: String, body: TorneDexBodyModel) = remoteSource.fetchTorneDex(userId, appCode, body)

    fun fetchAddOnIllustrations(userId: String) = remoteSource.fetchAddOnIllustrations(userId)

    // Emits the cached history first, then the remote one (which is also cached).
    fun fetchRecentlyRead(userId: String): Observable<HistoryModel?> {
        // Same shape as the menu fetch, with the remote history keyed by userId.
        return Observable.concat(localSource.fetchRecentlyRead(), fetchRecentlyReadRemote(userId))
            .observeOn(Schedulers.io())
            .doOnError { Log.d("CheckRecentlyRead", "recently read : local source error - ${it.message}") }
            .onErrorResumeNext(fetchRecentlyReadRemote(userId))
    }

    private fun fetchRecentlyReadRemote(userId: String) =
        remoteSource.fetchRecentlyRead(userId)
            .toObservable()
            .doOnNext { saveRecentlyReadLocally(it) }
            .doOnError { Log.d("CheckRecentlyRead", "recently read : remote source error - ${it.message}") }
            .onErrorResumeNext(Observable.empty())

    private fun saveRecentlyReadLocally(model: HistoryModel?) {
        if(model != null) localSource.saveRecentlyRead(model)
    }
}
