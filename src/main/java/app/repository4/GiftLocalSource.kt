package app.repository4

import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import app.model2.GiftsModel
import io.reactivex.Observable

class GiftLocalSource {

    /**
     * Returns null when the database or its DAO is unavailable.
     */
    fun loadGiftData(): GiftsModel? {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.let { appDao ->
            return  appDao.getSearchResults()
        }
        return  null
    }

    fun loadGiftDataRx(): Observable<GiftsModel?> {
        // The read is deferred until subscription. A null result surfaces as an error in RxJava.
        return Observable.fromCallable { loadGiftData() }
    }

    fun saveGiftData(gifts: GiftsModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.let { appDao ->
            appDao.setSearchResults(gifts)
        }
    }

}
