package app.repository2

import app.model2.ItemCollectionModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication
import io.reactivex.Observable

class ItemCollectionLocalSource {

    /**
     * Returns null when the database or its dao is unavailable.
     */
    private fun loadCollection(): ItemCollectionModel? {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.let {
            return it.getDownloads()
        }
        return null
    }

    /**
     * Runs the database read lazily, on whatever scheduler the subscriber picks.
     */
    fun collectionObservable(): Observable<ItemCollectionModel?> {
        return Observable.fromCallable {
            return@fromCallable loadCollection()
        }
    }

    fun saveCollection(data: ItemCollectionModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setDownloads(data)
    }

}
