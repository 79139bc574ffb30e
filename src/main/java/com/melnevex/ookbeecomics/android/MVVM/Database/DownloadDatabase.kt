package com.melnevex.ookbeecomics.android.MVVM.Database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.store.ComicCacheStore

abstract class DownloadDatabase : RoomDatabase() {
    abstract val downloadDao: ComicCacheStore

    companion object {
        private var instance: DownloadDatabase? = null

        fun getDatabase(context: Context): DownloadDatabase? {
            // Builds on first call and caches; Download.db has no destructive-migration fallback,
            // so a schema change without a migration fails on open.
            return if (instance == null) {
                instance = Room.databaseBuilder(
                    context,
                    DownloadDatabase::class.java,
                    "Download.db"
                ).build()


                instance
            } else {
                instance
            }
        }
    }
}
