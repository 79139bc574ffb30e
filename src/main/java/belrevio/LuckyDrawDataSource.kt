package belrevio

import androidx.paging.PositionalDataSource
import androidx.paging.PositionalDataSource.LoadInitialCallback
import androidx.paging.PositionalDataSource.LoadInitialParams
import androidx.paging.PositionalDataSource.LoadRangeCallback
import androidx.paging.PositionalDataSource.LoadRangeParams
import app.luckydraw.LuckyDrawRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class LuckyDrawDataSource(private val repo: LuckyDrawRepository) : PositionalDataSource<LuckyDrawItem>() {

    /**
     * Read on every load, so a change affects later loads only, not pages already delivered.
     */
    private var eventType: String = ""

    /**
     * The returned items are placed starting at requestedStartPosition, the start this source
     * asked the repository for.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<LuckyDrawItem>) {
        // The subscription is held in the shared BaseActivity.globalDisposables, so its lifetime
        // follows that container rather than this source.
        BaseActivity.globalDisposables.add(
                repo
                        .fetchLuckyDraws(eventType, params.requestedStartPosition, params.requestedLoadSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // If data or items is null, this load answers with no items.
                            callback.onResult(it.data?.items ?: emptyList(), params.requestedStartPosition)
                        }, {
                            // A failed load answers with no items, so the list shows its empty state.
                            callback.onResult(emptyList(), params.requestedStartPosition)
                        })
        )
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<LuckyDrawItem>) {
        BaseActivity.globalDisposables.add(
                repo
                        .fetchLuckyDraws(eventType, params.startPosition, params.loadSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Null data or items again answers this range with no items.
                            callback.onResult(it.data?.items ?: emptyList())
                        }, {
                            callback.onResult(emptyList())
                        })
        )
    }

    fun setEventType(eventType: String) {
        this.eventType = eventType
    }
}
