/*
 * Builds a LiveData of paged ended comics for one user. fetchComics creates a page config and a
 * factory whose sources call the user api directly; each load runs on the io scheduler and answers
 * on the main thread. The source is an inner class so that it can pass its subscriptions to the
 * view model's addDisposable. pagedComics exists only after fetchComics has run, and each call
 * replaces it, so an observer has to take the new value after every call.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import api.UserApi
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The recently ended comics of the weekly screen's last tab, paged from the user api.
 */
class ComicListViewModel : BaseViewModel() {

    /**
     * Reading this before fetchComics has run throws UninitializedPropertyAccessException.
     */
    lateinit var pagedComics: LiveData<PagedList<ContentItem>>

    fun fetchComics(userId: String) {
        // Pages are 12 items, the first load asks for 12, and there are no placeholders. The first
        // load asks for start 0 and size 12, the next range for start 12 and size 12, then start
        // 24, and so on.
        val config = PagedList.Config.Builder()
            .setPageSize(12)
            .setInitialLoadSizeHint(12)
            .setEnablePlaceholders(false)
            .build()
        // The factory builds a new source for the same userId each time the paging library asks
        // for one, for example after the data has been invalidated.
        pagedComics = LivePagedListBuilder(object : DataSource.Factory<Int, ContentItem>() {
            override fun create(): DataSource<Int, ContentItem> = EndedComicSource(userId)
        }, config).build()
    }

    private inner class EndedComicSource(private val userId: String) : PositionalDataSource<ContentItem>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ContentItem>) {
            // A failed call answers with an empty page at the requested position, so the pager
            // still gets its callback.
            addDisposable(
                UserApi.service.getRecentlyEndedComics(userId, params.requestedStartPosition, params.requestedLoadSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ callback.onResult(it.data?.items ?: arrayListOf(), params.requestedStartPosition) },
                        { callback.onResult(arrayListOf(), params.requestedStartPosition) })
            )
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ContentItem>) {
            addDisposable(
                UserApi.service.getRecentlyEndedComics(userId, params.startPosition, params.loadSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ callback.onResult(it.data?.items ?: arrayListOf()) }, { callback.onResult(arrayListOf()) })
            )
        }
    }
}
