package com.melnevex.ookbeecomics.android.MVVM.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.data.store.ComicCacheStore;
import app.data.store.DownloadDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DownloadDatabase_Impl extends DownloadDatabase {

    public volatile ComicCacheStore downloadDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The table names listed here must match the CREATE statements; a table left out of this
        // list is not tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "chapter_download_item", "comic_download_item");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `chapter_download_item`");
            db.execSQL("DELETE FROM `comic_download_item`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version handed to the open helper.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase analysis) {
                analysis.execSQL("CREATE TABLE IF NOT EXISTS `chapter_download_item` (`autoPk` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `author` TEXT, `chapterImageUrl` TEXT, `comicId` INTEGER NOT NULL, `comicImageUrl` TEXT, `comicTitle` TEXT, `createdDate` TEXT, `expireDate` TEXT, `isMature` INTEGER, `publishDate` TEXT, `sortSequence` INTEGER NOT NULL, `subtitle` TEXT, `title` TEXT, `updatedDate` TEXT, `localImagePath` TEXT, `userId` TEXT, `isDownloaded` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, `pages` TEXT NOT NULL, PRIMARY KEY(`autoPk`))");
                analysis.execSQL("CREATE TABLE IF NOT EXISTS `comic_download_item` (`comicId` INTEGER NOT NULL, `author` TEXT, `comicImageUrl` TEXT, `comicTitle` TEXT, `createdDate` TEXT, `publishDate` TEXT, `updatedDate` TEXT, `localImagePath` TEXT, `userId` TEXT, `autoPk` INTEGER PRIMARY KEY AUTOINCREMENT)");
                analysis.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42 even when this runs again after
                // the drop step. The stored value is the same literal passed below as the identity
                // hash.
                analysis.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecaa8846ca5d690b0f9ed4c30af24d9b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase analysis) {
                // Only the two entity tables are dropped; room_master_table stays, and its row is
                // overwritten if the create step runs again.
                analysis.execSQL("DROP TABLE IF EXISTS `chapter_download_item`");
                analysis.execSQL("DROP TABLE IF EXISTS `comic_download_item`");
                // A null list means no callbacks are registered; otherwise they run in list order.
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    int size = DownloadDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DownloadDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(analysis);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase analysis) {
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    int size = DownloadDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DownloadDatabase_Impl.this.mCallbacks.get(i)).onCreate(analysis);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase analysis) {
                // The handle is stored before t and the callbacks run, and all of them get the
                // same handle.
                DownloadDatabase_Impl.this.mDatabase = analysis;
                DownloadDatabase_Impl.this.internalInitInvalidationTracker(analysis);
                if (DownloadDatabase_Impl.this.mCallbacks != null) {
                    int size = DownloadDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DownloadDatabase_Impl.this.mCallbacks.get(i)).onOpen(analysis);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase analysis) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase analysis) {
                DBUtil.dropFtsSyncTriggers(analysis);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase analysis) {
                // Capacity 21 equals the number of columns in chapter_download_item; the comic
                // table below has 10.
                HashMap hashMap = new HashMap(21);
                // Each entry must mirror the CREATE statement for this table: true marks a NOT
                // NULL column, and 1 marks the single primary-key column, autoPk. Any mismatch
                // makes the table check below fail.
                hashMap.put("autoPk", new TableInfo.Column("autoPk", "TEXT", true, 1, null, 1));
                hashMap.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
                hashMap.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap.put("chapterImageUrl", new TableInfo.Column("chapterImageUrl", "TEXT", false, 0, null, 1));
                hashMap.put("comicId", new TableInfo.Column("comicId", "INTEGER", true, 0, null, 1));
                hashMap.put("comicImageUrl", new TableInfo.Column("comicImageUrl", "TEXT", false, 0, null, 1));
                hashMap.put("comicTitle", new TableInfo.Column("comicTitle", "TEXT", false, 0, null, 1));
                hashMap.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
                hashMap.put("expireDate", new TableInfo.Column("expireDate", "TEXT", false, 0, null, 1));
                hashMap.put("isMature", new TableInfo.Column("isMature", "INTEGER", false, 0, null, 1));
                hashMap.put("publishDate", new TableInfo.Column("publishDate", "TEXT", false, 0, null, 1));
                hashMap.put("sortSequence", new TableInfo.Column("sortSequence", "INTEGER", true, 0, null, 1));
                hashMap.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, 1));
                hashMap.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", false, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
                hashMap.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                hashMap.put("lastPage", new TableInfo.Column("lastPage", "INTEGER", true, 0, null, 1));
                hashMap.put("pages", new TableInfo.Column("pages", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("chapter_download_item", hashMap, new HashSet(0), new HashSet(0));
                TableInfo actual = TableInfo.read(analysis, "chapter_download_item");
                // Returns on the first mismatching table, so comic_download_item is not checked
                // when this one fails.
                if (!expected.equals(actual)) {
                    return new RoomOpenHelper.ValidationResult(false, "chapter_download_item(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.Download.ChapterDownloadItem).\n Expected:\n" + expected + "\n Found:\n" + actual);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("comicId", new TableInfo.Column("comicId", "INTEGER", true, 0, null, 1));
                hashMap2.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap2.put("comicImageUrl", new TableInfo.Column("comicImageUrl", "TEXT", false, 0, null, 1));
                hashMap2.put("comicTitle", new TableInfo.Column("comicTitle", "TEXT", false, 0, null, 1));
                hashMap2.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
                hashMap2.put("publishDate", new TableInfo.Column("publishDate", "TEXT", false, 0, null, 1));
                hashMap2.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, 1));
                hashMap2.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", false, 0, null, 1));
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                // No NOT NULL flag even though autoPk is the primary key. The CREATE statement
                // declares it INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, and SQLite
                // reports such a column as nullable, so true here would fail validation.
                hashMap2.put("autoPk", new TableInfo.Column("autoPk", "INTEGER", false, 1, null, 1));
                TableInfo expected2 = new TableInfo("comic_download_item", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo actual2 = TableInfo.read(analysis, "comic_download_item");
                if (!expected2.equals(actual2)) {
                    return new RoomOpenHelper.ValidationResult(false, "comic_download_item(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.Download.ComicDownloadItem).\n Expected:\n" + expected2 + "\n Found:\n" + actual2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ecaa8846ca5d690b0f9ed4c30af24d9b", "446afca29b45536fc0fa35b62aeb44b6");
        SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ComicCacheStore.class, DownloadDaoImpl.emptyClassList());
        return hashMap;
    }

    @Override
    public ComicCacheStore getDownloadDao() {
        ComicCacheStore comicCacheStore;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock keeps concurrent callers from building two DownloadDaoImpl
        // instances.
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new DownloadDaoImpl(this);
            }
            comicCacheStore = this.downloadDao;
        }
        return comicCacheStore;
    }
}
