/*
 * Looks up the app database on every call and goes through its dao; a save is skipped when either
 * the database or the dao is null.
 */
package datasource

import app.model2.FaqListModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication

/**
 * The FAQ list cached in the app database (table faq), read before the network answers.
 */
class FaqLocalSource {
    fun getFaqList(): FaqListModel? {
        // Null when the database is unavailable or nothing has been saved yet.
        return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getReadingState()
    }

    fun saveFaqList(faq: FaqListModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setReadingState(faq)
    }
}
