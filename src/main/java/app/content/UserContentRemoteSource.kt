/*
 * Sends one user's ended-comics request for the slice given by start and length straight to the
 * api service, and returns that Observable unchanged; nothing is subscribed, scheduled or cached
 * here.
 */
package app.content

import api.UserApi
import app.model.BaseDataResponseModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import io.reactivex.Observable
import java.util.ArrayList

/**
 * Reads a user's recently ended comics from the user api, one slice (start, length) at a time.
 */
class UserContentRemoteSource(private val userApi: UserApi) {

    fun fetchEndedComics(userId: String, start: Int, length: Int): Observable<BaseDataResponseModel<ArrayList<ContentItem>?>> {
        return userApi.service.getRecentlyEndedComics(userId, start, length)
    }
}
