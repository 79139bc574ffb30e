package app.chapter2

import app.model2.AuthorMessageModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import io.reactivex.Observable

class ChapterLocalSource {

    /**
     * The lookup is deferred into Observable.n, so the database is only read when the result is consumed.
     */
    fun getLocalChapter(chapterId: String): Observable<AuthorMessageModel> {
        return Observable.fromCallable { loadLocalChapter(chapterId) }
    }

    fun saveChapter(data: AuthorMessageModel) {
        // Silently does nothing if the database instance or DAO is null.
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setComic(data)
    }

    companion object {
        /**
         * Returns null when the database is unavailable or no row matches chapterId.
         */
        fun loadLocalChapter(chapterId: String): AuthorMessageModel? {
            return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.findComic(chapterId)
        }
    }
}
