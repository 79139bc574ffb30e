package app.data.inbox

import app.model.BaseDataResponseModel
import app.model.DeleteHistoryBodyModel
import app.model.UserHistoryModel
import app.network.UserApi
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Thin wrapper over the user API. Profile calls complete without a value.
 */
class InboxRemoteSource(private val userApi: UserApi) {

    fun fetchProfile(userId: String): Completable {
        return userApi.service().getProfile(userId)
    }

    fun updateProfile(userId: String, body: DeleteHistoryBodyModel): Completable {
        return userApi.service().updateProfile(userId, body)
    }

    /**
     * Page and page size are passed through as given, with no bounds checking here.
     */
    fun fetchInboxPage(userId: String, page: Int, pageSize: Int): Observable<BaseDataResponseModel<ArrayList<UserHistoryModel>>> {
        return userApi.service().getInboxPage(userId, page, pageSize)
    }
}
