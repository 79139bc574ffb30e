package app.repository3

import app.model2.ReportTopicsModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import io.reactivex.Observable

class LocalTopicSource {

    /**
     * Yields null when the database or its DAO is unavailable, because each step is a safe call.
     */
    private fun getReportTopics(): ReportTopicsModel? = AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getFavorites()

    /**
     * Runs the database read inside Observable.n, so it happens when the source is consumed rather than
     * when this is called.
     */
    fun observeReportTopics() = Observable.fromCallable<ReportTopicsModel> { getReportTopics() }

    /**
     * Does nothing when no database instance is available; the write is skipped without any error.
     */
    fun saveReportTopics(data: ReportTopicsModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setFavorites(data)
    }

}
