package com.melnevex.ookbeecomics.android.MVVM.Database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.store.AppDataSource

/**
 * Room generates the concrete subclass; callers obtain it only through getDatabase, which builds
 * it once and then returns that one instance.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val appDao: AppDataSource

    companion object {
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase? {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "WeComics.db"
                ).fallbackToDestructiveMigration().build()

                return instance
            } else {
                return instance
            }
        }
    }
}
