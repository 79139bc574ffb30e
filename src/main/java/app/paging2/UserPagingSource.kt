package app.paging2

import android.annotation.SuppressLint
import androidx.paging.PositionalDataSource.LoadInitialCallback
import androidx.paging.PositionalDataSource.LoadInitialParams
import androidx.paging.PositionalDataSource.LoadRangeCallback
import androidx.paging.PositionalDataSource.LoadRangeParams
import androidx.paging.PositionalDataSource
import app.model.IllustrationItem
import app.model.IllustrationListModel
import app.illustration.remote.IllustrationRepository
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Positional source indexed by item position. userId must be set before the first load, since both
 * loads read it.
 */
class UserPagingSource(val repo: IllustrationRepository) : PositionalDataSource<IllustrationItem>() {
    var userId: String = ""

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<IllustrationItem>) {
        // Fetches on the background scheduler and delivers on the main thread. The disposable goes
        // into a shared app-wide container, not one tied to this source.
        BaseActivity.appDisposables.add(repo.getIllustrations(userId, params.requestedStartPosition, params.requestedLoadSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.handleInitialResult(callback, params, it)
            },{
                this.handleInitialError(callback, params, it)
            })
        )
    }

    @SuppressLint("CheckResult")
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<IllustrationItem>) {
        // Range loads use exactly the start position and load size the pager requests.
        BaseActivity.appDisposables.add(repo.getIllustrations(userId, params.startPosition, params.loadSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.handleAfterResult(callback, it)
            },{
                this.handleAfterError(callback, it)
            })
        )
    }

    /**
     * If the response, its data or its items are null, the callback is answered with no items.
     */
    private fun handleInitialResult(callback: LoadInitialCallback<IllustrationItem>, params: LoadInitialParams, apiResult: IllustrationListModel?) {
        // Reports the items as starting at the requested position, and passes no total count.
        callback.onResult(apiResult?.data?.items ?: emptyList(), params.requestedStartPosition)
    }

    private fun handleAfterResult(callback: LoadRangeCallback<IllustrationItem>, apiResult: IllustrationListModel?) {
        callback.onResult(apiResult?.data?.items ?: emptyList())
    }

    private fun handleInitialError(callback: LoadInitialCallback<IllustrationItem>, params: LoadInitialParams, throwable: Throwable) {
        callback.onResult(emptyList(), params.requestedStartPosition)
    }

    private fun handleAfterError(callback: LoadRangeCallback<IllustrationItem>, throwable: Throwable) {
        callback.onResult(emptyList())
    }

}
