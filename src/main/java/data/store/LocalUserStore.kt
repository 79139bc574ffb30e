package data.store

import app.model2.TutorialListModel
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.OBComicApplication

class LocalUserStore {
    fun loadUser(): TutorialListModel? {
        // Returns null when the database or its DAO is unavailable, as well as when no session is
        // stored.
        return AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.getSession()
    }

    fun saveUser(data: TutorialListModel) {
        AppDatabase.getDatabase(OBComicApplication.appContext)?.appDao?.setSession(data)
    }
}
