package app.comic.paging

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.paging.PositionalDataSource
import app.filter.ComicFilterViewModel
import app.model.DonationWithdrawSummaryDetailModel
import app.model.DonationWithdrawItemModel
import app.repository4.ComicRepository2
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Positional paging source for one comic's entries, filtered by user, comic and an optional id
 * range. Query fields stay at their empty or null defaults until setQuery is called.
 */
class ComicPageSource(private val repository: ComicRepository2) :
    PositionalDataSource<DonationWithdrawItemModel>() {

    private var userId = ""
    private var comicId = ""
    private var fromId: Int? = null
    private var toId: Int? = null

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<DonationWithdrawItemModel>
    ) {
        // The subscription is added to a global disposable container, so its lifetime follows that
        // container rather than this source.
        BaseActivity.globalDisposables.add(
            repository.fetchWriterComicStats(
                userId, comicId, fromId, toId,
                params.requestedStartPosition,
                params.requestedLoadSize
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each success calls deliverInitial; if it never calls the callback, the list
                    // gets no first page.
                    deliverInitial(callback, params, it)
                }, {
                    onInitialError(callback, params, it)
                })
        )
    }

    /** Later pages come from the same call as the first, with the comic's id. */
    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<DonationWithdrawItemModel>
    ) {
        BaseActivity.globalDisposables.add(
            repository.fetchWriterComicStats(
                userId, comicId, fromId, toId,
                params.startPosition,
                params.loadSize
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    deliverRange(callback, it)
                }, {
                    onRangeError(callback, it)
                })
        )
    }

    companion object {
        private fun deliverInitial(
            callback: LoadInitialCallback<DonationWithdrawItemModel>,
            params: LoadInitialParams,
            response: DonationWithdrawSummaryDetailModel
        ) {
            val items = response.data?.items
            // A null or empty item list raises the empty flag and ends the load with no items.
            if (items.isNullOrEmpty()) {
                ComicFilterViewModel.sharedLoadingLiveData.value = true
                callback.onResult(emptyList(), params.requestedStartPosition)
            } else {
                ComicFilterViewModel.sharedLoadingLiveData.value = false
                callback.onResult(items, params.requestedStartPosition)
            }

            // Only the first summary received is published, with the total chapter count
            val comicSummary = response.data?.summary
            // The null check leaves the published summary alone until ComicFilterViewModel.loadData
            // clears it for the next list it loads.
            if (comicSummary != null && ComicFilterViewModel.sharedItemLiveData.value == null) {
                comicSummary.totalChapters = response.data?.totalChapter
                ComicFilterViewModel.sharedItemLiveData.value = comicSummary
            }
        }

        private fun onInitialError(
            callback: LoadInitialCallback<DonationWithdrawItemModel>,
            params: LoadInitialParams,
            it: Throwable
        ) {
            ComicFilterViewModel.sharedLoadingLiveData.value = true
            callback.onResult(emptyList(), params.requestedStartPosition)
        }

        private fun deliverRange(
            callback: LoadRangeCallback<DonationWithdrawItemModel>,
            response: DonationWithdrawSummaryDetailModel
        ) {
            val items = response.data?.items
            // A null item list answers with no items.
            callback.onResult(items ?: emptyList())
        }

        private fun onRangeError(callback: LoadRangeCallback<DonationWithdrawItemModel>, throwable: Throwable) {
            callback.onResult(emptyList())
        }
    }

    /**
     * Call this before the next load; the next load reads these fields, while one already running
     * keeps the values it started with.
     */
    fun setQuery(userId: String, comicId: String, fromId: Int?, toId: Int?) {
        this.userId = userId
        this.comicId = comicId
        this.fromId = fromId
        this.toId = toId
    }
}
