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

import v1.g_2;

public final class DownloadDatabase_Impl extends DownloadDatabase {

    public volatile ComicCacheStore downloadDao;

    @Override
    public InvalidationTracker g() {
        // The table names listed here must match the CREATE statements; a table left out of this
        // list is not tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "chapter_download_item", "comic_download_item");
    }

    @Override
    public x1.c_2 h(DatabaseConfiguration configuration) {
        // The 1 is the schema version handed to the open helper.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void a(x1.b_2 analysis) {
                analysis.execSQL("CREATE TABLE IF NOT EXISTS `chapter_download_item` (`autoPk` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `author` TEXT, `chapterImageUrl` TEXT, `comicId` INTEGER NOT NULL, `comicImageUrl` TEXT, `comicTitle` TEXT, `createdDate` TEXT, `expireDate` TEXT, `isMature` INTEGER, `publishDate` TEXT, `sortSequence` INTEGER NOT NULL, `subtitle` TEXT, `title` TEXT, `updatedDate` TEXT, `localImagePath` TEXT, `userId` TEXT, `isDownloaded` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, `pages` TEXT NOT NULL, PRIMARY KEY(`autoPk`))");
                analysis.execSQL("CREATE TABLE IF NOT EXISTS `comic_download_item` (`comicId` INTEGER NOT NULL, `author` TEXT, `comicImageUrl` TEXT, `comicTitle` TEXT, `createdDate` TEXT, `publishDate` TEXT, `updatedDate` TEXT, `localImagePath` TEXT, `userId` TEXT, `autoPk` INTEGER PRIMARY KEY AUTOINCREMENT)");
                analysis.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42 even when this runs again after
                // the drop step. The stored value is the same literal passed below as the identity
                // hash.
                analysis.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecaa8846ca5d690b0f9ed4c30af24d9b')");
            }

            @Override
            public void b(x1.b_2 analysis) {
                // Only the two entity tables are dropped; room_master_table stays, and its row is
                // overwritten if the create step runs again.
                analysis.execSQL("DROP TABLE IF EXISTS `chapter_download_item`");
                analysis.execSQL("DROP TABLE IF EXISTS `comic_download_item`");
                // A null list means no callbacks are registered; otherwise they run in list order.
                if (DownloadDatabase_Impl.this.h != null) {
                    int size = DownloadDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DownloadDatabase_Impl.this.h.get(i)).b(analysis);
                    }
                }
            }

            @Override
            public void c(x1.b_2 analysis) {
                if (DownloadDatabase_Impl.this.h != null) {
                    int size = DownloadDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DownloadDatabase_Impl.this.h.get(i)).a(analysis);
                    }
                }
            }

            @Override
            public void d(x1.b_2 analysis) {
                // The handle is stored before t and the callbacks run, and all of them get the
                // same handle.
                DownloadDatabase_Impl.this.a = analysis;
                DownloadDatabase_Impl.this.t(analysis);
                if (DownloadDatabase_Impl.this.h != null) {
                    int size = DownloadDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DownloadDatabase_Impl.this.h.get(i)).c(analysis);
                    }
                }
            }

            @Override
            public void e(x1.b_2 analysis) {
            }

            @Override
            public void f(x1.b_2 analysis) {
                v1.c_2.a(analysis);
            }

            @Override
            public RoomOpenHelper.ValidationResult g(x1.b_2 analysis) {
                // Capacity 21 equals the number of columns in chapter_download_item; the comic
                // table below has 10.
                HashMap hashMap = new HashMap(21);
                // Each entry must mirror the CREATE statement for this table: true marks a NOT
                // NULL column, and 1 marks the single primary-key column, autoPk. Any mismatch
                // makes the table check below fail.
                hashMap.put("autoPk", new g_2.a_2("autoPk", "TEXT", true, 1, null, 1));
                hashMap.put("chapterId", new g_2.a_2("chapterId", "INTEGER", true, 0, null, 1));
                hashMap.put("author", new g_2.a_2("author", "TEXT", false, 0, null, 1));
                hashMap.put("chapterImageUrl", new g_2.a_2("chapterImageUrl", "TEXT", false, 0, null, 1));
                hashMap.put("comicId", new g_2.a_2("comicId", "INTEGER", true, 0, null, 1));
                hashMap.put("comicImageUrl", new g_2.a_2("comicImageUrl", "TEXT", false, 0, null, 1));
                hashMap.put("comicTitle", new g_2.a_2("comicTitle", "TEXT", false, 0, null, 1));
                hashMap.put("createdDate", new g_2.a_2("createdDate", "TEXT", false, 0, null, 1));
                hashMap.put("expireDate", new g_2.a_2("expireDate", "TEXT", false, 0, null, 1));
                hashMap.put("isMature", new g_2.a_2("isMature", "INTEGER", false, 0, null, 1));
                hashMap.put("publishDate", new g_2.a_2("publishDate", "TEXT", false, 0, null, 1));
                hashMap.put("sortSequence", new g_2.a_2("sortSequence", "INTEGER", true, 0, null, 1));
                hashMap.put("subtitle", new g_2.a_2("subtitle", "TEXT", false, 0, null, 1));
                hashMap.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
                hashMap.put("updatedDate", new g_2.a_2("updatedDate", "TEXT", false, 0, null, 1));
                hashMap.put("localImagePath", new g_2.a_2("localImagePath", "TEXT", false, 0, null, 1));
                hashMap.put("userId", new g_2.a_2("userId", "TEXT", false, 0, null, 1));
                hashMap.put("isDownloaded", new g_2.a_2("isDownloaded", "INTEGER", true, 0, null, 1));
                hashMap.put("isRead", new g_2.a_2("isRead", "INTEGER", true, 0, null, 1));
                hashMap.put("lastPage", new g_2.a_2("lastPage", "INTEGER", true, 0, null, 1));
                hashMap.put("pages", new g_2.a_2("pages", "TEXT", true, 0, null, 1));
                g_2 expected = new g_2("chapter_download_item", hashMap, new HashSet(0), new HashSet(0));
                g_2 actual = g_2.a(analysis, "chapter_download_item");
                // Returns on the first mismatching table, so comic_download_item is not checked
                // when this one fails.
                if (!expected.equals(actual)) {
                    return new RoomOpenHelper.ValidationResult(false, "chapter_download_item(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.Download.ChapterDownloadItem).\n Expected:\n" + expected + "\n Found:\n" + actual);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("comicId", new g_2.a_2("comicId", "INTEGER", true, 0, null, 1));
                hashMap2.put("author", new g_2.a_2("author", "TEXT", false, 0, null, 1));
                hashMap2.put("comicImageUrl", new g_2.a_2("comicImageUrl", "TEXT", false, 0, null, 1));
                hashMap2.put("comicTitle", new g_2.a_2("comicTitle", "TEXT", false, 0, null, 1));
                hashMap2.put("createdDate", new g_2.a_2("createdDate", "TEXT", false, 0, null, 1));
                hashMap2.put("publishDate", new g_2.a_2("publishDate", "TEXT", false, 0, null, 1));
                hashMap2.put("updatedDate", new g_2.a_2("updatedDate", "TEXT", false, 0, null, 1));
                hashMap2.put("localImagePath", new g_2.a_2("localImagePath", "TEXT", false, 0, null, 1));
                hashMap2.put("userId", new g_2.a_2("userId", "TEXT", false, 0, null, 1));
                // No NOT NULL flag even though autoPk is the primary key. The CREATE statement
                // declares it INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, and SQLite
                // reports such a column as nullable, so true here would fail validation.
                hashMap2.put("autoPk", new g_2.a_2("autoPk", "INTEGER", false, 1, null, 1));
                g_2 expected2 = new g_2("comic_download_item", hashMap2, new HashSet(0), new HashSet(0));
                g_2 actual2 = g_2.a(analysis, "comic_download_item");
                if (!expected2.equals(actual2)) {
                    return new RoomOpenHelper.ValidationResult(false, "comic_download_item(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.Download.ComicDownloadItem).\n Expected:\n" + expected2 + "\n Found:\n" + actual2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ecaa8846ca5d690b0f9ed4c30af24d9b", "446afca29b45536fc0fa35b62aeb44b6");
        x1.c_2.b_2 builder = x1.c_2.b_2.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(builder);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> n() {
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
