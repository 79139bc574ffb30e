package app.comic.paging

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.paging.PositionalDataSource
import app.model.DonationInfoModel
import app.model.DonorItemModel
import app.repository4.ComicSummaryRepository
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Positional paging source of donor items filtered by user, comic type and comic.
 */
class ComicTypePageSource(private val repository: ComicSummaryRepository) :
        PositionalDataSource<DonorItemModel>() {

    private var userId = ""
    private var comicType = ""
    private var comicId = ""

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<DonorItemModel>
    ) {
        // The subscription is added to the global container in BaseActivity, so its lifetime
        // follows that container.
        BaseActivity.globalDisposables.add(
            repository.fetchDonationsByType(
                userId, comicType, comicId,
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
        callback: LoadRangeCallback<DonorItemModel>
    ) {
        BaseActivity.globalDisposables.add(
            repository.fetchDonationsByType(
                userId, comicType, comicId,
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
            callback: LoadInitialCallback<DonorItemModel>,
            params: LoadInitialParams,
            response: DonationInfoModel
        ) {
            val items = response.data?.items
            // A null item list answers with no items. An empty list is still passed on at the
            // requested start position.
            callback.onResult(items ?: emptyList(), params.requestedStartPosition)
        }

        /**
         * Errors are caught here; the failed load answers with no items, so the list shows its
         * empty state.
         */
        private fun onInitialError(
            callback: LoadInitialCallback<DonorItemModel>,
            params: LoadInitialParams,
            it: Throwable
        ) {
            callback.onResult(emptyList(), params.requestedStartPosition)
        }

        private fun deliverRange(
            callback: LoadRangeCallback<DonorItemModel>,
            response: DonationInfoModel
        ) {
            val items = response.data?.items
            // A null item list answers with no items.
            callback.onResult(items ?: emptyList())
        }

        private fun onRangeError(callback: LoadRangeCallback<DonorItemModel>, throwable: Throwable) {
            callback.onResult(emptyList())
        }
    }

    /**
     * All three values are read by both loads, so set them before a load starts.
     */
    fun setQuery(userId: String, comicType: String, comicId: String) {
        this.userId = userId
        this.comicType = comicType
        this.comicId = comicId
    }
}
