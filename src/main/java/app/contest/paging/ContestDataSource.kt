package app.contest.paging

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.paging.PositionalDataSource
import app.model.ItemCollectionHistoryModel
import app.repository2.ItemCollectionRepository
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Positional pager over the reward history of one user in one event. setFilter must run before the
 * first load, since both ids start empty and are passed as they stand.
 */
class ContestDataSource(private val repo: ItemCollectionRepository) :
    PositionalDataSource<ItemCollectionHistoryModel.Data.Item>() {
    private var userId = ""
    private var eventId = ""

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<ItemCollectionHistoryModel.Data.Item>
    ) {
        // The requested start position and size go straight to the repository, so the backend is
        // expected to take an item offset and count, not a page number.
        val disposable = repo.fetchEventRewards(userId, eventId, params.requestedStartPosition, params.requestedLoadSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    callback.onResult(response.data?.items?.filterNotNull() ?: emptyList(), params.requestedStartPosition)
                },
                { onInitialError(callback, params, it) }
            )

        // The subscription is held in a shared container rather than in this source, so whatever
        // owns that container decides when it is disposed.
        BaseActivity.globalDisposables.add(disposable)
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<ItemCollectionHistoryModel.Data.Item>
    ) {
        val disposable = repo.fetchEventRewards(userId, eventId, params.startPosition, params.loadSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    callback.onResult(response.data?.items?.filterNotNull() ?: emptyList())
                },
                { onAfterError(callback, it) }
            )

        BaseActivity.globalDisposables.add(disposable)
    }

    /**
     * Only the stored ids change; pages already loaded keep their old filter until a new load
     * runs.
     */
    fun setFilter(userId: String, eventId: String) {
        this.userId = userId
        this.eventId = eventId
    }

    // A failed load answers with no items, so the list shows its empty state or ends.
    private fun onInitialError(
        callback: PositionalDataSource.LoadInitialCallback<ItemCollectionHistoryModel.Data.Item>,
        params: PositionalDataSource.LoadInitialParams,
        error: Throwable
    ) {
        callback.onResult(emptyList(), params.requestedStartPosition)
    }

    private fun onAfterError(
        callback: PositionalDataSource.LoadRangeCallback<ItemCollectionHistoryModel.Data.Item>,
        error: Throwable
    ) {
        callback.onResult(emptyList())
    }
}
