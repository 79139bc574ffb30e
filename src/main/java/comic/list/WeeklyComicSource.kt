package comic.list

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.paging.PositionalDataSource
import androidx.paging.PositionalDataSource.LoadInitialCallback
import androidx.paging.PositionalDataSource.LoadInitialParams
import androidx.paging.PositionalDataSource.LoadRangeCallback
import androidx.paging.PositionalDataSource.LoadRangeParams
import app.illustration.remote.IllustrationRepository
import app.model.IllustrationItem
import app.model.IllustrationListModel
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Paged source backed by the filtered list call; the filter is fixed per instance once set by the
 * factory.
 */
class WeeklyComicSource(private val repository: IllustrationRepository) :
    PositionalDataSource<IllustrationItem>() {

    private var filter: String = ""

    /**
     * Initial and range loads send the same filter with the page's two params to the repository.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<IllustrationItem>) {
        BaseActivity.appDisposables.add(
            repository.getFilteredList(filter, params.requestedStartPosition, params.requestedLoadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleInitialResponse(callback, params, it) },
                    { handleInitialError(callback, params, it) }
                )
        )
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<IllustrationItem>) {
        BaseActivity.appDisposables.add(
            repository.getFilteredList(filter, params.startPosition, params.loadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleRangeResponse(callback, it) },
                    { handleRangeError(callback, it) }
                )
        )
    }

    fun setFilter(filter: String) {
        this.filter = filter
    }

    companion object {
        private fun handleInitialResponse(
            callback: LoadInitialCallback<IllustrationItem>,
            params: LoadInitialParams,
            response: IllustrationListModel
        ) {
            // Items go to the callback only when data and item list are both present; otherwise
            // the initial load is answered with no items.
            callback.onResult(response.data?.items ?: emptyList(), params.requestedStartPosition)
        }

        /**
         * The error is swallowed; the failed load gives the list no items, so it ends instead of
         * staying pending.
         */
        private fun handleInitialError(
            callback: LoadInitialCallback<IllustrationItem>,
            params: LoadInitialParams,
            e: Throwable
        ) {
            callback.onResult(emptyList(), params.requestedStartPosition)
        }

        private fun handleRangeResponse(
            callback: LoadRangeCallback<IllustrationItem>,
            response: IllustrationListModel
        ) {
            // A missing data object or item list answers the range with no items.
            callback.onResult(response.data?.items ?: emptyList())
        }

        private fun handleRangeError(callback: LoadRangeCallback<IllustrationItem>, e: Throwable) {
            callback.onResult(emptyList())
        }
    }

}
