package app.comic.data

import android.util.Log
import io.reactivex.schedulers.Schedulers
import app.model2.LocalTopRankWidgetModel
import app.model2.PGCTopRankWidgetModel
import app.model2.TopRankLocalCategoryListModel
import app.model2.TopRankPGCCategoryListModel
import com.melnevex.ookbeecomics.android.base.extension.logException
import io.reactivex.Observable
import io.reactivex.Single
import app.model.RankingComicListModel

/**
 * Serves ranking categories and widgets from the local cache first, then the network, caching
 * successful remote results.
 */
class ComicRepository2 (
        private val localSource : LocalDataSource,
        private val remoteSource: RemoteDataSource
){

    // remote source

    private fun fetchRemoteCategories(): Observable<TopRankLocalCategoryListModel> {
        // Each remote result is cached as it passes through; a remote error is logged and replaced
        // by the fallback from Observable.empty(), so a network failure never reaches the caller as an error.
        return remoteSource.fetchCategories()
                .doOnNext { categories -> cacheCategories(categories) }
                .doOnError { throwable ->
                    Log.d("LOG_TAG", "local category : remote source error - ${throwable.message}")
                }
                .onErrorResumeNext(Observable.empty())
    }

    /**
     * The user id is passed to the remote source, which picks the endpoint by login state.
     */
    private fun fetchRemoteWidget(user_id: String): Observable<LocalTopRankWidgetModel> {
        return remoteSource.fetchWidget(user_id)
                .doOnNext { widget -> cacheWidget(widget) }
                .doOnError { throwable ->
                    throwable.logException()
                }
                .onErrorResumeNext(Observable.empty())
    }

    private fun fetchRemotePgcCategories(): Observable<TopRankPGCCategoryListModel> {
        return remoteSource.fetchPgcCategories()
                .doOnNext { categories -> cachePgcCategories(categories) }
                .doOnError { throwable ->
                    Log.d("LOG_TAG", "pgc category : remote source error - ${throwable.message}")
                }
                .onErrorResumeNext(Observable.empty())
    }

    private fun fetchRemoteWidgetList(user_id: String): Observable<PGCTopRankWidgetModel> {
        return remoteSource.fetchWidgetList(user_id)
                .doOnNext { widgetList -> cacheWidgetList(widgetList) }
                .doOnError { throwable ->
                    throwable.logException()
                }
                .onErrorResumeNext(Observable.empty())
    }

    // cache

    private fun cacheCategories(categories: TopRankLocalCategoryListModel) {
        localSource.saveCategories(categories)
    }

    private fun cacheWidget(widget: LocalTopRankWidgetModel) {
        // widgets without items are not cached
        if (widget.data?.topRankItems.isNullOrEmpty())
            // Skipping empty widgets keeps an earlier non-empty cached widget from being
            // overwritten by an empty one.
            return
        localSource.saveWidget(widget)
    }

    private fun cachePgcCategories(categories: TopRankPGCCategoryListModel) {
        localSource.savePgcCategories(categories)
    }

    private fun cacheWidgetList(widgetList: PGCTopRankWidgetModel) {
        // widget lists without items are not cached
        if (widgetList.data?.topRankItems.isNullOrEmpty())
            // Same rule as cacheWidget: an empty or null item list leaves the stored widget list
            // untouched.
            return
        localSource.saveWidgetList(widgetList)
    }

    // observe

    fun getCategories() : Observable<TopRankLocalCategoryListModel> {
        // Local and remote streams are combined with c, so cached data can be emitted before the
        // fresh remote copy.
        return Observable
                .concat(localSource.observeCategories(), fetchRemoteCategories())
                .observeOn(Schedulers.io())
                .doOnError { throwable ->
                    // local category error ( db/cache/IO exception )
                    Log.d("LOG_TAG", "local category : local source error - ${throwable.message}")
                }
                .onErrorResumeNext(fetchRemoteCategories())
    }

    /**
     * A failure in the combined stream is logged and then falls back to a second, separate remote
     * fetch; fetchRemoteWidget is built twice, once for each use.
     */
    fun getWidget(userId: String) : Observable<LocalTopRankWidgetModel> {
        return Observable
                .concat(localSource.observeWidget(), fetchRemoteWidget(userId))
                .observeOn(Schedulers.io())
                .doOnError { throwable ->
                    // local widget error ( db/cache/IO exception )
                    throwable.logException()
                }
                .onErrorResumeNext(fetchRemoteWidget(userId))
    }

    fun getPgcCategories() : Observable<TopRankPGCCategoryListModel> {
        return Observable
                .concat(localSource.observePgcCategories(), fetchRemotePgcCategories())
                .observeOn(Schedulers.io())
                .doOnError { throwable ->
                    // local pgc category error ( db/cache/IO exception )
                    Log.d("LOG_TAG", "pgc category : local source error - ${throwable.message}")
                }
                .onErrorResumeNext(fetchRemotePgcCategories())
    }

    fun getWidgetList(userId: String) : Observable<PGCTopRankWidgetModel> {
        return Observable
                .concat(localSource.observeWidgetList(), fetchRemoteWidgetList(userId))
                .observeOn(Schedulers.io())
                .doOnError { throwable ->
                    // local pgc widget error ( db/cache/IO exception )
                    throwable.logException()
                }
                .onErrorResumeNext(fetchRemoteWidgetList(userId))
    }

    /**
     * Ranking is never cached; it goes straight to the remote source.
     */
    fun getComicRanking(period : String,
                        category : String,
                        is_alternative: Boolean) : Single<RankingComicListModel> {
        return remoteSource.fetchRanking(period, category, is_alternative)
    }

}
