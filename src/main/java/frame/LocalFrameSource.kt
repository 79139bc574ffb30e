package frame

import app.model2.EventFrameModel
import app.model2.SelectedFrameModel
import app.model2.UserFrameModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import io.reactivex.Observable

class LocalFrameSource {

    /**
     * getEventFrame is passed to Observable.n as a lambda, so this method itself does no read.
     */
    fun observeEventFrame(): Observable<EventFrameModel> {
        return Observable.fromCallable { getEventFrame() }
    }

    fun observeSelectedFrame(): Observable<SelectedFrameModel> {
        return Observable.fromCallable { getSelectedFrame() }
    }

    fun observeUserFrame(): Observable<UserFrameModel> {
        return Observable.fromCallable { getUserFrame() }
    }

    fun saveEventFrame(data: EventFrameModel) {
        // Does nothing when the database instance or its DAO is null.
        AppDatabase.getInstance(OBComicApplication.getAppContext())?.appDao()?.setCoinHistory(data)
    }

    fun saveSelectedFrame(data: SelectedFrameModel) {
        AppDatabase.getInstance(OBComicApplication.getAppContext())?.appDao()?.setCache(data)
    }

    fun saveUserFrame(data: UserFrameModel) {
        AppDatabase.getInstance(OBComicApplication.getAppContext())?.appDao()?.setConfig(data)
    }

    /**
     * The readers live in the companion, so the lambdas hold no reference to a LocalFrameSource.
     */
    companion object {
        /**
         * Returns null when the database, its DAO or the stored value is missing.
         */
        private fun getEventFrame(): EventFrameModel? {
            return AppDatabase.getInstance(OBComicApplication.getAppContext())?.appDao()?.discountInfo
        }

        private fun getSelectedFrame(): SelectedFrameModel? {
            return AppDatabase.getInstance(OBComicApplication.getAppContext())?.appDao()?.lastRead
        }

        private fun getUserFrame(): UserFrameModel? {
            return AppDatabase.getInstance(OBComicApplication.getAppContext())?.appDao()?.config
        }
    }
}
