/*
 * Sits between callers and UserContentRemoteSource. fetchEndedComics hands userId, start and
 * length on unchanged and returns the same Observable, so subscription, threading and errors stay
 * with the caller.
 */
package app.content

import app.model.BaseDataResponseModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import io.reactivex.Observable
import java.util.ArrayList

/**
 * Passes the ended-comics slices of the remote source through, with no caching.
 */
class UserContentRepository(private val remoteSource: UserContentRemoteSource) {

    fun fetchEndedComics(userId: String, start: Int, length: Int): Observable<BaseDataResponseModel<ArrayList<ContentItem>?>> {
        return remoteSource.fetchEndedComics(userId, start, length)
    }
}
