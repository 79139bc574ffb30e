package activity

import app.model2.ItemListModel
import app.model2.ItemListResponse
import app.model2.ResponseWrapper
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import io.reactivex.Observable

/**
 * Each read builds an Observable that queries the app database when subscribed, and each save
 * writes to it directly on the calling thread.
 */
class ActivityLocalSource {

    /**
     * If the database or DAO is null, the callable returns null, which RxJava 2 reports to the
     * subscriber as an error rather than as an item.
     */
    fun observeBanner(): Observable<ResponseWrapper> {
        return Observable.fromCallable {
            AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getBannerResponse()
        }
    }

    fun observeActivityBoard(): Observable<ItemListResponse> {
        return Observable.fromCallable {
            AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getActivityBoardResponse()
        }
    }

    fun observeSpecialActivity(): Observable<ItemListModel> {
        return Observable.fromCallable {
            AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getSpecialActivityResponse()
        }
    }

    /**
     * The save is silently skipped when the database or DAO is null.
     */
    fun saveActivityBanner(data: ResponseWrapper) {
        AppDatabase.getDatabase(com.melnevex.ookbeecomics.android.OBComicApplication.appContext)?.appDao?.setBannerResponse(data)
    }

    fun saveActivityBoard(data: ItemListResponse) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setActivityBoard(data)
    }

    fun saveSpecialActivity(data: ItemListModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setSpecialActivityResponse(data)
    }
}
