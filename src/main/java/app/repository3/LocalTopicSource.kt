package app.repository3

import app.model2.ReportTopicsModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import hn.g_2

class LocalTopicSource {

    /**
     * Yields null when the database or its DAO is unavailable, because each step is a safe call.
     */
    private fun getReportTopics(): ReportTopicsModel? = AppDatabase.getInstance(OBComicApplication.getContext())?.getAppDao()?.getFavorites()

    /**
     * Runs the database read inside g_2.n, so it happens when the source is consumed rather than
     * when this is called.
     */
    fun observeReportTopics() = g_2.n { getReportTopics() }

    /**
     * Does nothing when no database instance is available; the write is skipped without any error.
     */
    fun saveReportTopics(data: ReportTopicsModel) {
        AppDatabase.getInstance(OBComicApplication.getContext())?.getAppDao()?.setPurchases(data)
    }

}
