package app.comic.paging

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.paging.PositionalDataSource
import app.filter.WithdrawSummaryViewModel
import app.model.DonationWithdrawItemModel
import app.model.DonationWithdrawSummaryModel
import app.repository4.ComicRepository2
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Positional paging source for a user's entries in an optional id range; both initial and range
 * loads call fetchUserComicPages.
 */
class UserComicPageSource(private val repository: ComicRepository2) :
    PositionalDataSource<DonationWithdrawItemModel>() {

    private var userId = ""
    private var fromId: Int? = null
    private var toId: Int? = null

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<DonationWithdrawItemModel>
    ) {
        // The subscription is added to the global container in BaseActivity, so its lifetime
        // follows that container.
        BaseActivity.globalDisposables.add(
            repository.fetchWriterComics(
                userId, fromId, toId,
                params.requestedStartPosition,
                params.requestedLoadSize
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    deliverInitial(callback, params, it)
                }, {
                    onInitialError(callback, params, it)
                })
        )
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<DonationWithdrawItemModel>
    ) {
        BaseActivity.globalDisposables.add(
            repository.fetchWriterComics(
                userId, fromId, toId,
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
            response: DonationWithdrawSummaryModel
        ) {
            val items = response.data?.items
            // An empty or missing page sets the loading flag and ends the load with no items.
            if (items.isNullOrEmpty()) {
                WithdrawSummaryViewModel.loadingLiveData.value = true
                callback.onResult(emptyList(), params.requestedStartPosition)
            } else {
                WithdrawSummaryViewModel.loadingLiveData.value = false
                callback.onResult(items, params.requestedStartPosition)
            }

            // The year list and the default month are filled only once
            val dropDown = response.data?.years
            // Only the first non-empty list is kept, and its first entry becomes the current year;
            // this fills nothing while the shared list has entries.
            if (!dropDown.isNullOrEmpty() && WithdrawSummaryViewModel.yearList.isEmpty()) {
                WithdrawSummaryViewModel.yearList.addAll(dropDown)
                WithdrawSummaryViewModel.currentYear.value = dropDown[0]
            }

            val currentMonth = response.data?.currentMonth
            if (currentMonth != null && WithdrawSummaryViewModel.defaultMonth.value == null) {
                // toInt throws if currentMonth is not a whole number, and this runs inside the
                // success handler.
                val month = currentMonth.toInt()
                WithdrawSummaryViewModel.defaultMonth.value = month
            }
        }

        private fun onInitialError(
            callback: LoadInitialCallback<DonationWithdrawItemModel>,
            params: LoadInitialParams,
            it: Throwable
        ) {
            WithdrawSummaryViewModel.loadingLiveData.value = true
            callback.onResult(emptyList(), params.requestedStartPosition)
        }

        private fun deliverRange(
            callback: LoadRangeCallback<DonationWithdrawItemModel>,
            response: DonationWithdrawSummaryModel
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
     * Sets the query that the next load reads; a load already running keeps its own values.
     */
    fun setQuery(userId: String, fromId: Int?, toId: Int?) {
        this.userId = userId
        this.fromId = fromId
        this.toId = toId
    }
}
