package user3

import app.model.BalanceHistoryItem
import app.model.BaseDataResponseModel
import io.reactivex.Observable

class ComicRepository2(val remoteSource: ProfileRepository){
    fun fetchUserPage(userId: String, pageIndex: Int, nPageSize: Int,nType:Int): Observable<BaseDataResponseModel<ArrayList<BalanceHistoryItem>>> {

        // Passes the arguments unchanged to ProfileRepository.
        return remoteSource.fetchUserPage(userId,pageIndex,nPageSize,nType)
    }
}
