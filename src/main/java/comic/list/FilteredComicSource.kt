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
 * Paged source for filtered illustrations; each instance keeps the filter and path it was created
 * with, so changing them means building a new source.
 */
class FilteredComicSource(private val repository: IllustrationRepository) :
    PositionalDataSource<IllustrationItem>() {

    private var filter: String = ""
    private var path: String = ""

    /**
     * Both load methods query the same repository call with the page's two params; a failed
     * request answers with no items.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<IllustrationItem>) {
        BaseActivity.appDisposables.add(
            repository.searchContent(filter, path, params.requestedStartPosition, params.requestedLoadSize)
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
            repository.searchContent(filter, path, params.startPosition, params.loadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleRangeResponse(callback, it) },
                    { handleRangeError(callback, it) }
                )
        )
    }

    fun setFilterAndPath(filter: String, path: String) {
        this.filter = filter
        this.path = path
    }

    companion object {
        private fun handleInitialResponse(
            callback: LoadInitialCallback<IllustrationItem>,
            params: LoadInitialParams,
            response: IllustrationListModel
        ) {
            // A response with no data or no items answers that initial load with no items.
            callback.onResult(response.data?.items ?: emptyList(), params.requestedStartPosition)
        }

        /**
         * The exception is dropped; the failed load gives the list no items, so it ends instead of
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
            // Range results are passed through as returned; a null data or item list answers the
            // range with no items.
            callback.onResult(response.data?.items ?: emptyList())
        }

        private fun handleRangeError(callback: LoadRangeCallback<IllustrationItem>, e: Throwable) {
            callback.onResult(emptyList())
        }
    }

}
