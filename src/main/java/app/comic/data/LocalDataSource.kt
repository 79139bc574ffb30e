package app.comic.data

import app.model2.LocalTopRankWidgetModel
import app.model2.PGCTopRankWidgetModel
import app.model2.TopRankLocalCategoryListModel
import app.model2.TopRankPGCCategoryListModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import io.reactivex.Observable

/**
 * Reads and writes the single cached copy of each ranking model in the app database.
 */
class LocalDataSource {

    /**
     * The load runs lazily inside Observable.n, only when the stream is subscribed, so each subscription
     * reads the database afresh.
     */
    fun observeCategories(): Observable<TopRankLocalCategoryListModel> {
        return Observable.fromCallable { loadCategories() }
    }

    fun observeWidget(): Observable<LocalTopRankWidgetModel> {
        return Observable.fromCallable { loadWidget() }
    }

    fun observePgcCategories(): Observable<TopRankPGCCategoryListModel> {
        return Observable.fromCallable { loadPgcCategories() }
    }

    fun observeWidgetList(): Observable<PGCTopRankWidgetModel> {
        return Observable.fromCallable { loadWidgetList() }
    }

    /**
     * If the database or its DAO is null, the save is silently dropped.
     */
    fun saveCategories(data : TopRankLocalCategoryListModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)
                ?.appDao?.setLibrary(data)
    }

    fun saveWidget(data : LocalTopRankWidgetModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)
                ?.appDao?.setSettings(data)
    }

    fun savePgcCategories(data : TopRankPGCCategoryListModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)
                ?.appDao?.setBannerData(data)
    }

    fun saveWidgetList(data : PGCTopRankWidgetModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)
                ?.appDao?.setPreferences(data)
    }

    companion object {

        /**
         * Returns null when the database or DAO is unavailable, as well as when nothing has been
         * cached yet.
         */
        private fun loadCategories(): TopRankLocalCategoryListModel? {
            val dbHandler = AppDatabase.getDatabase(OBComicApplication.appContext)
            dbHandler ?: return null
            return dbHandler.appDao.getLibrary()
        }

        private fun loadWidget(): LocalTopRankWidgetModel? {
            val dbHandler = AppDatabase.getDatabase(OBComicApplication.appContext)
            dbHandler ?: return null
            return dbHandler.appDao.getSettings()
        }

        private fun loadPgcCategories(): TopRankPGCCategoryListModel? {
            val dbHandler = AppDatabase.getDatabase(OBComicApplication.appContext)
            dbHandler ?: return null
            return dbHandler.appDao.getBannerData()
        }

        private fun loadWidgetList(): PGCTopRankWidgetModel? {
            val dbHandler = AppDatabase.getDatabase(OBComicApplication.appContext)
            dbHandler ?: return null
            return dbHandler.appDao.findPreferences()
        }

    }
}
