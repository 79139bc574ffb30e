/*
 * Serves the paging library from UserContentRepository's fetchEndedComics. loadInitial answers at
 * the requested start position, and loadRange answers with items only, which the pager places at
 * params.startPosition. Every request runs on the io scheduler, answers on the main thread, and
 * adds its subscription to one composite container.
 */
package datasource

import androidx.paging.PositionalDataSource
import app.content.UserContentRepository
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Positional pager over one user's recently ended comics. The user id is set before the first
 * load; the requested position and size go to the backend as start and length.
 */
class CommentSource(private val repo: UserContentRepository) : PositionalDataSource<ContentItem>() {
    /**
     * userId is read at every load rather than fixed at construction. A value set after the first
     * load only affects ranges fetched afterwards.
     */
    var userId = ""

    private val disposables = CompositeDisposable()

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ContentItem>) {
        // Both failures and responses without items answer with an empty page at the requested
        // position. The pager gets its callback either way and is never left waiting.
        disposables.add(
            repo.fetchEndedComics(userId, params.requestedStartPosition, params.requestedLoadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        callback.onResult(response.data?.items ?: emptyList(), params.requestedStartPosition)
                    },
                    { callback.onResult(emptyList(), params.requestedStartPosition) }
                )
        )
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ContentItem>) {
        // For example, start 24 and size 12 ask the backend for the 12 comics that begin at
        // position 24.
        disposables.add(
            repo.fetchEndedComics(userId, params.startPosition, params.loadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        callback.onResult(response.data?.items ?: emptyList())
                    },
                    { callback.onResult(emptyList()) }
                )
        )
    }
}
