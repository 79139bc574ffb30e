package app.data.inbox

import app.model.BaseDataResponseModel
import app.model.DeleteHistoryBodyModel
import app.model.UserHistoryModel
import api.UserApi
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Thin wrapper over the user API. Profile calls complete without a value.
 */
class InboxRemoteSource(private val userApi: UserApi) {

    fun fetchProfile(userId: String): Completable {
        return userApi.service().deleteAllHistoryView(userId)
    }

    fun updateProfile(userId: String, body: DeleteHistoryBodyModel): Completable {
        return userApi.service().deleteHistoryView(userId, body)
    }

    /**
     * Page and page size are passed through as given, with no bounds checking here.
     */
    fun fetchInboxPage(userId: String, page: Int, pageSize: Int): Observable<BaseDataResponseModel<ArrayList<UserHistoryModel>>> {
        return userApi.service().getHistoryViewList(userId, page, pageSize)
    }
}
