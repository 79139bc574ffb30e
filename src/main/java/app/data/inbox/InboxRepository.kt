package app.data.inbox

import app.model.BaseDataResponseModel
import app.model.DeleteHistoryBodyModel
import app.model.UserHistoryModel
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Delegates every call to the remote source with no local state.
 */
class InboxRepository(private val remoteSource: InboxRemoteSource) {

    fun fetchProfile(userId: String): Completable {
        return remoteSource.fetchProfile(userId)
    }

    fun updateProfile(userId: String, body: DeleteHistoryBodyModel): Completable {
        return remoteSource.updateProfile(userId, body)
    }

    fun fetchInboxPage(userId: String, page: Int, pageSize: Int): Observable<BaseDataResponseModel<ArrayList<UserHistoryModel>>> {
        return remoteSource.fetchInboxPage(userId, page, pageSize)
    }

}
