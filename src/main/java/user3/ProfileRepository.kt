package user3

import api.UserApi
import app.model.BalanceHistoryItem
import app.model.BaseDataResponseModel
import io.reactivex.Observable

class ProfileRepository(val userApi: UserApi){
    /**
     * Forwards all four arguments unchanged to getBalanceHistory, with no mapping or caching.
     */
    fun fetchUserPage(userId: String, pageIndex: Int, nPageSize: Int,nType:Int): Observable<BaseDataResponseModel<ArrayList<BalanceHistoryItem>>> {
        return userApi.service().getComicPassHistory(userId, nType, pageIndex, nPageSize)
    }
}
