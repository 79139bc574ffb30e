package paging

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.paging.PositionalDataSource
import app.model.BalanceHistoryItem
import app.model.BaseDataResponseModel
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import user3.ComicRepository2

/**
 * Positional paging source for balance history items; every load queries the repository with the
 * user id and sort order set through setUser.
 */
class UserComicDataSource(private val repository: ComicRepository2) : PositionalDataSource<BalanceHistoryItem>() {

    /**
     * Stays empty until setUser is called, so loads made before then query with an empty id and
     * sort order 0.
     */
    private var userId: String = ""
    private var sortOrder: Int = 0

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<BalanceHistoryItem>) {
        // The subscription goes into the shared activity disposable bag, so disposing that bag
        // cancels loads still in flight.
        BaseActivity.globalDisposables.add(repository.fetchUserPage(userId, params.requestedStartPosition, params.requestedLoadSize, sortOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadInitialSuccess(callback, params, it) }, { loadInitialErrorHandle(callback, params, it) })
        )
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BalanceHistoryItem>) {
        BaseActivity.globalDisposables.add(repository.fetchUserPage(userId, params.startPosition, params.loadSize, sortOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadAfterSuccess(callback, it) }, { loadAfterError(callback, it) }))
    }

    fun setUser(userId: String, sortOrder: Int) {
        this.userId = userId
        this.sortOrder = sortOrder
    }

    companion object {
        /**
         * A null data or item list answers with no items.
         */
        private fun loadInitialSuccess(callback: LoadInitialCallback<BalanceHistoryItem>, params: LoadInitialParams, baseResponseModel: BaseDataResponseModel<ArrayList<BalanceHistoryItem>>) {
            val items = baseResponseModel.data?.items ?: emptyList()
            // The position echoes the requested start, so a request at 40 places the first
            // item at index 40.
            callback.onResult(items, params.requestedStartPosition)
        }

        private fun loadInitialErrorHandle(callback: LoadInitialCallback<BalanceHistoryItem>, params: LoadInitialParams, error: Throwable) {
            // A failed load answers with no items, so the list shows its empty state.
            callback.onResult(emptyList(), params.requestedStartPosition)
        }

        /**
         * Range results carry no position, because the paging library already knows where the
         * requested range starts.
         */
        private fun loadAfterSuccess(callback: LoadRangeCallback<BalanceHistoryItem>, baseResponseModel: BaseDataResponseModel<ArrayList<BalanceHistoryItem>>) {
            callback.onResult(baseResponseModel.data?.items ?: emptyList())
        }

        private fun loadAfterError(callback: LoadRangeCallback<BalanceHistoryItem>, t: Throwable) {
            callback.onResult(emptyList())
        }
    }
}
