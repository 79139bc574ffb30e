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
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setDiscountInfo(data)
    }

    fun saveSelectedFrame(data: SelectedFrameModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setLastRead(data)
    }

    fun saveUserFrame(data: UserFrameModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setConfig(data)
    }

    /**
     * The readers live in the companion, so the lambdas hold no reference to a LocalFrameSource.
     */
    companion object {
        /**
         * Returns null when the database, its DAO or the stored value is missing.
         */
        private fun getEventFrame(): EventFrameModel? {
            return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getDiscountInfo()
        }

        private fun getSelectedFrame(): SelectedFrameModel? {
            return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getLastRead()
        }

        private fun getUserFrame(): UserFrameModel? {
            return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getConfig()
        }
    }
}
