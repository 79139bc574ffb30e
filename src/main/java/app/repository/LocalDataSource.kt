package app.repository

import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import explore.ExploreMenuModel
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Every database access goes through null-safe calls, so a missing database or DAO turns a save
 * into a silent no-op and a load into a null result, never an exception.
 */
class LocalDataSource {


    /**
     * Each fetch wraps its private loader in a lambda, so the database is read when that lambda
     * runs, not when this method is called.
     */
    fun fetchExploreMenu() : Observable<ExploreMenuModel?> = Maybe.fromCallable { loadExploreMenu() }.toObservable()
    fun fetchRecentlyRead() : Observable<HistoryModel?> = Maybe.fromCallable { loadRecentlyRead() }.toObservable()
    fun fetchBaseExplore() : Observable<CoreExpo?> = Maybe.fromCallable { loadBaseExplore() }.toObservable()

    fun saveBaseExplore(data : CoreExpo){
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setCoreExpo(data)
    }

    fun saveExploreMenu(data : ExploreMenuModel){
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setProfile(data)
    }

    fun saveRecentlyRead(data : HistoryModel){
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setHistory(data)
    }

    companion object{
        /**
         * Returns null both when nothing is stored and when the database or DAO is unavailable.
         */
        private fun loadExploreMenu() : ExploreMenuModel?{
            return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getProfile()
        }

        private fun loadRecentlyRead() : HistoryModel?{
            return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getHistory()
        }

        private fun loadBaseExplore() : CoreExpo?{
            return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getCoreExpo()
        }
    }
}
