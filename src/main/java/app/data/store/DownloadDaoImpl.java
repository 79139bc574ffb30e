package app.data.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ec.DownloadListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import comic.download.ChapterDownloadItem;
import comic.download.ComicDownloadItem;
import comic.download.PageDownloadItem;

/**
 * Room-style store for downloaded comics and their chapters. Every query and delete is scoped by
 * userId. A null userId is bound as SQL NULL, and `userId = NULL` is never true, so a null user
 * matches no rows.
 */
public final class DownloadDaoImpl implements ComicCacheStore {
    /**
     * Turns a chapter's page list into one text column and back. Writes and reads go through this
     * same instance, so the stored format stays consistent.
     */
    public final DownloadListConverter converter = new DownloadListConverter();

    public final RoomDatabase database;

    /**
     * Chapter inserts use REPLACE. Saving a chapter that already exists overwrites the whole row,
     * including isRead and lastPage.
     */
    public final EntityInsertionAdapter<ChapterDownloadItem> chapterInsertAdapter;

    /**
     * Comic inserts use IGNORE. Saving a comic whose key already exists keeps the old row
     * unchanged.
     */
    public final EntityInsertionAdapter<ComicDownloadItem> comicInsertAdapter;

    public final SharedSQLiteStatement updateChapterDownloadStatement;

    public final SharedSQLiteStatement updateChapterProgressStatement;

    public final SharedSQLiteStatement deleteChapterStatement;

    public final SharedSQLiteStatement deleteChaptersByComicStatement;

    public final SharedSQLiteStatement deleteComicStatement;

    public final SharedSQLiteStatement deleteAllComicsForUserStatement;

    public DownloadDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The bind indexes in g must follow the column order in d's INSERT one for one, all 21 of
        // them. Adding or reordering a column means updating both places.
        this.chapterInsertAdapter = new EntityInsertionAdapter<ChapterDownloadItem>(database) {
            @Override
            public String createQuery() {
                // REPLACE rewrites every column from the entity. Any reading progress not carried
                // on the entity is reset to the entity's values.
                return "INSERT OR REPLACE INTO `chapter_download_item` (`autoPk`,`chapterId`,`author`,`chapterImageUrl`,`comicId`,`comicImageUrl`,`comicTitle`,`createdDate`,`expireDate`,`isMature`,`publishDate`,`sortSequence`,`subtitle`,`title`,`updatedDate`,`localImagePath`,`userId`,`isDownloaded`,`isRead`,`lastPage`,`pages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ChapterDownloadItem entity) {
                // autoPk is a String for chapters, unlike the Integer autoPk on comics.
                if (entity.getAutoPk() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAutoPk());
                }
                statement.bindLong(2, entity.getChapterId());
                if (entity.getAuthor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAuthor());
                }
                if (entity.getChapterImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChapterImageUrl());
                }
                statement.bindLong(5, entity.getComicId());
                if (entity.getComicImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getComicImageUrl());
                }
                if (entity.getComicTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getComicTitle());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCreatedDate());
                }
                if (entity.getExpireDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExpireDate());
                }
                // isMature has three states. Null stays NULL, true is stored as 1 and false as 0,
                // so "unknown" survives a round trip.
                final Integer _tmp;
                if (entity.isMature() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isMature() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                if (entity.getPublishDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPublishDate());
                }
                statement.bindLong(12, entity.getSortSequence());
                if (entity.getSubtitle() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSubtitle());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTitle());
                }
                if (entity.getUpdatedDate() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getUpdatedDate());
                }
                if (entity.getLocalImagePath() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getLocalImagePath());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getUserId());
                }
                // isDownloaded and isRead are plain booleans and are always stored as 0 or 1,
                // never NULL.
                final int _tmp_1 = entity.isDownloaded() ? 1 : 0;
                statement.bindLong(18, _tmp_1);
                final int _tmp_2 = entity.isRead() ? 1 : 0;
                statement.bindLong(19, _tmp_2);
                statement.bindLong(20, entity.getLastPage());
                // If the converter returns null, the pages column is stored as NULL.
                final String _tmp_3 = DownloadDaoImpl.this.converter.serialize(entity.getPages());
                if (_tmp_3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_3);
                }
            }
        };
        // Bind indexes here must match the ten columns in d's INSERT. autoPk is last, at index 10,
        // not first.
        this.comicInsertAdapter = new EntityInsertionAdapter<ComicDownloadItem>(database) {
            @Override
            public String createQuery() {
                // IGNORE means a comic row that already exists is never updated by saveComic.
                return "INSERT OR IGNORE INTO `comic_download_item` (`comicId`,`author`,`comicImageUrl`,`comicTitle`,`createdDate`,`publishDate`,`updatedDate`,`localImagePath`,`userId`,`autoPk`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ComicDownloadItem entity) {
                statement.bindLong(1, entity.getComicId());
                if (entity.getAuthor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAuthor());
                }
                if (entity.getComicImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getComicImageUrl());
                }
                if (entity.getComicTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getComicTitle());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreatedDate());
                }
                if (entity.getPublishDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPublishDate());
                }
                if (entity.getUpdatedDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUpdatedDate());
                }
                if (entity.getLocalImagePath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLocalImagePath());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUserId());
                }
                // The comic's autoPk comes from getSequence. A null sequence binds NULL.
                if (entity.getSequence() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getSequence());
                }
            }
        };
        // Five placeholders, bound in this order: localImagePath, isDownloaded, pages, chapterId,
        // userId.
        this.updateChapterDownloadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chapter_download_item SET localImagePath = ?, isDownloaded = ?, pages = ? WHERE chapterId = ? AND userId =?";
                return _query;
            }
        };
        // Four placeholders, bound in this order: isRead, lastPage, chapterId, userId.
        this.updateChapterProgressStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chapter_download_item SET isRead = ?, lastPage = ? WHERE chapterId = ? AND userId =?";
                return _query;
            }
        };
        // Deletes one chapter row, matched by chapterId and user.
        this.deleteChapterStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chapter_download_item WHERE chapterId = ? AND userId = ?";
                return _query;
            }
        };
        // Deletes every chapter of one comic for one user.
        this.deleteChaptersByComicStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chapter_download_item WHERE comicId = ? AND userId = ?";
                return _query;
            }
        };
        // Removes only the comic row. That comic's chapter rows in chapter_download_item are left
        // as they are.
        this.deleteComicStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM comic_download_item WHERE comicId = ? AND userId = ?";
                return _query;
            }
        };
        // Removes every comic row for the user. It does not touch chapter_download_item.
        this.deleteAllComicsForUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM comic_download_item WHERE userId = ?";
                return _query;
            }
        };
    }

    @Override
    public void saveChapters(final ArrayList<ChapterDownloadItem> chapterDownloadItems) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.chapterInsertAdapter.insert(chapterDownloadItems);
            // Reached only if every insert succeeded. Skipping it makes the finally block roll the
            // batch back.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is always closed.
            this.database.endTransaction();
        }
    }

    @Override
    public void saveChapterPages(final String localImagePath, final boolean downloaded,
                                 final ArrayList<PageDownloadItem> pages, final int chapterId,
                                 final String userId) {
        this.database.assertNotMainThread();
        // The statement is bound before the transaction opens. It is returned through f in the
        // finally block, so it is handed back even if execution throws.
        final SupportSQLiteStatement _stmt = this.updateChapterDownloadStatement.acquire();
        if (localImagePath == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, localImagePath);
        }
        final int _tmp = downloaded ? 1 : 0;
        _stmt.bindLong(2, _tmp);
        // Pages go through the same converter as inserts. A null result stores NULL in pages.
        final String _tmp_1 = this.converter.serialize(pages);
        if (_tmp_1 == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, _tmp_1);
        }
        _stmt.bindLong(4, chapterId);
        if (userId == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release the statement only after the transaction is closed. It must be handed back
            // exactly once per a() call.
            this.updateChapterDownloadStatement.release(_stmt);
        }
    }

    @Override
    public void updateComicState(final boolean isRead, final int lastPage,
                                 final int chapterId, final String userId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.updateChapterProgressStatement.acquire();
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        // lastPage is stored exactly as given. No range check against the chapter's page count is
        // done here.
        _stmt.bindLong(2, lastPage);
        _stmt.bindLong(3, chapterId);
        if (userId == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateChapterProgressStatement.release(_stmt);
        }
    }

    @Override
    public void removeComic(final int chapterId, final String userId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.deleteChapterStatement.acquire();
        _stmt.bindLong(1, chapterId);
        if (userId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteChapterStatement.release(_stmt);
        }
    }

    @Override
    public void removeChapter(final int comicId, final String userId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.deleteChaptersByComicStatement.acquire();
        _stmt.bindLong(1, comicId);
        if (userId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteChaptersByComicStatement.release(_stmt);
        }
    }

    @Override
    public void saveComic(final ComicDownloadItem comicDownloadItem) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.comicInsertAdapter.insert(comicDownloadItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteComic(final int comicId, final String userId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.deleteComicStatement.acquire();
        _stmt.bindLong(1, comicId);
        if (userId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteComicStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllComics(final String userId) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.deleteAllComicsForUserStatement.acquire();
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllComicsForUserStatement.release(_stmt);
        }
    }

    @Override
    public List<ComicDownloadItem> findComicsByPage(final int comicId,
                                                    final String userId) {
        // Bind order is userId first, then comicId, the reverse of the method's parameters.
        final String _sql = "SELECT * FROM comic_download_item WHERE userId = ? AND comicId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        _statement.bindLong(2, comicId);
        this.database.assertNotMainThread();
        // The cursor is read outside any transaction opened here.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are looked up by name, so the mapping does not depend on column order in
            // SELECT *.
            final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfComicImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicImageUrl");
            final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAutoPk = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPk");
            // Sized from the row count up front to avoid regrowth. Zero rows gives an empty list,
            // never null.
            final List<ComicDownloadItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // comicId is read as a plain int, so a NULL there would come back as 0.
                final int _tmpComicId = _cursor.getInt(_cursorIndexOfComicId);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpComicImageUrl;
                if (_cursor.isNull(_cursorIndexOfComicImageUrl)) {
                    _tmpComicImageUrl = null;
                } else {
                    _tmpComicImageUrl = _cursor.getString(_cursorIndexOfComicImageUrl);
                }
                final String _tmpComicTitle;
                if (_cursor.isNull(_cursorIndexOfComicTitle)) {
                    _tmpComicTitle = null;
                } else {
                    _tmpComicTitle = _cursor.getString(_cursorIndexOfComicTitle);
                }
                final String _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                }
                final String _tmpPublishDate;
                if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                    _tmpPublishDate = null;
                } else {
                    _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
                }
                final String _tmpUpdatedDate;
                if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                    _tmpUpdatedDate = null;
                } else {
                    _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
                }
                final String _tmpLocalImagePath;
                if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                    _tmpLocalImagePath = null;
                } else {
                    _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                // The constructor does not take autoPk. It is set separately through setSequence
                // just below.
                final ComicDownloadItem _item = new ComicDownloadItem(_tmpComicId, _tmpAuthor, _tmpComicImageUrl, _tmpComicTitle, _tmpCreatedDate, _tmpPublishDate, _tmpUpdatedDate, _tmpLocalImagePath, _tmpUserId);
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfAutoPk)) {
                    _tmpSequence = null;
                } else {
                    // The comic's autoPk is read back as an Integer, matching the bindLong on
                    // insert.
                    _tmpSequence = _cursor.getInt(_cursorIndexOfAutoPk);
                }
                _item.setSequence(_tmpSequence);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Close the cursor and release the statement on every path, including exceptions
            // thrown while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ComicDownloadItem> findComics(final String userId) {
        final String _sql = "SELECT * FROM comic_download_item WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfComicImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicImageUrl");
            final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfAutoPk = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPk");
            final List<ComicDownloadItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpComicId = _cursor.getInt(_cursorIndexOfComicId);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpComicImageUrl;
                if (_cursor.isNull(_cursorIndexOfComicImageUrl)) {
                    _tmpComicImageUrl = null;
                } else {
                    _tmpComicImageUrl = _cursor.getString(_cursorIndexOfComicImageUrl);
                }
                final String _tmpComicTitle;
                if (_cursor.isNull(_cursorIndexOfComicTitle)) {
                    _tmpComicTitle = null;
                } else {
                    _tmpComicTitle = _cursor.getString(_cursorIndexOfComicTitle);
                }
                final String _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                }
                final String _tmpPublishDate;
                if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                    _tmpPublishDate = null;
                } else {
                    _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
                }
                final String _tmpUpdatedDate;
                if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                    _tmpUpdatedDate = null;
                } else {
                    _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
                }
                final String _tmpLocalImagePath;
                if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                    _tmpLocalImagePath = null;
                } else {
                    _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final ComicDownloadItem _item = new ComicDownloadItem(_tmpComicId, _tmpAuthor, _tmpComicImageUrl, _tmpComicTitle, _tmpCreatedDate, _tmpPublishDate, _tmpUpdatedDate, _tmpLocalImagePath, _tmpUserId);
                final Integer _tmpSequence;
                if (_cursor.isNull(_cursorIndexOfAutoPk)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfAutoPk);
                }
                _item.setSequence(_tmpSequence);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChapterDownloadItem> findChapters(final int comicId,
                                                  final boolean downloaded, final String userId) {
        // ORDER BY sortSequence fixes the reading order. Chapters with equal sortSequence have no
        // defined relative order.
        final String _sql = "SELECT * FROM chapter_download_item WHERE comicId = ? AND isDownloaded = ? AND userId = ? ORDER BY sortSequence";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, comicId);
        // The flag is compared as 0 or 1, matching how inserts store isDownloaded.
        final int _tmp = downloaded ? 1 : 0;
        _statement.bindLong(2, _tmp);
        if (userId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, userId);
        }
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAutoPk = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPk");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfChapterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterImageUrl");
            final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
            final int _cursorIndexOfComicImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicImageUrl");
            final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
            final int _cursorIndexOfMature = CursorUtil.getColumnIndexOrThrow(_cursor, "isMature");
            final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
            final int _cursorIndexOfSortSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sortSequence");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPage");
            final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
            final List<ChapterDownloadItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpAutoPk;
                if (_cursor.isNull(_cursorIndexOfAutoPk)) {
                    _tmpAutoPk = null;
                } else {
                    // Chapter autoPk is read as a String, matching bindString on insert.
                    _tmpAutoPk = _cursor.getString(_cursorIndexOfAutoPk);
                }
                final int _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpChapterImageUrl;
                if (_cursor.isNull(_cursorIndexOfChapterImageUrl)) {
                    _tmpChapterImageUrl = null;
                } else {
                    _tmpChapterImageUrl = _cursor.getString(_cursorIndexOfChapterImageUrl);
                }
                final int _tmpComicId = _cursor.getInt(_cursorIndexOfComicId);
                final String _tmpComicImageUrl;
                if (_cursor.isNull(_cursorIndexOfComicImageUrl)) {
                    _tmpComicImageUrl = null;
                } else {
                    _tmpComicImageUrl = _cursor.getString(_cursorIndexOfComicImageUrl);
                }
                final String _tmpComicTitle;
                if (_cursor.isNull(_cursorIndexOfComicTitle)) {
                    _tmpComicTitle = null;
                } else {
                    _tmpComicTitle = _cursor.getString(_cursorIndexOfComicTitle);
                }
                final String _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                }
                final String _tmpExpireDate;
                if (_cursor.isNull(_cursorIndexOfExpireDate)) {
                    _tmpExpireDate = null;
                } else {
                    _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
                }
                final Boolean _tmpMature;
                final Integer _tmp_1;
                // Restores the three-state isMature. NULL becomes null, any nonzero value is true,
                // and 0 is false.
                if (_cursor.isNull(_cursorIndexOfMature)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfMature);
                }
                if (_tmp_1 == null) {
                    _tmpMature = null;
                } else {
                    _tmpMature = _tmp_1 != 0;
                }
                final String _tmpPublishDate;
                if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                    _tmpPublishDate = null;
                } else {
                    _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
                }
                final int _tmpSortSequence = _cursor.getInt(_cursorIndexOfSortSequence);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpUpdatedDate;
                if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                    _tmpUpdatedDate = null;
                } else {
                    _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
                }
                final String _tmpLocalImagePath;
                if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                    _tmpLocalImagePath = null;
                } else {
                    _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final boolean _tmpDownloaded;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDownloaded);
                // Any nonzero stored value reads as true. For example, 2 gives true and 0 gives
                // false.
                _tmpDownloaded = _tmp_2 != 0;
                final boolean _tmpRead;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                _tmpRead = _tmp_3 != 0;
                // lastPage is a plain int, so a NULL column would read as 0.
                final int _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
                final ArrayList<PageDownloadItem> _tmpPages;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPages)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPages);
                }
                // The raw column text is passed to the converter, which may be null when the
                // column is NULL.
                _tmpPages = this.converter.deserialize(_tmp_4);
                // The argument order must match ChapterDownloadItem's constructor exactly. Several
                // neighbouring parameters share a type, so a swap would compile silently.
                final ChapterDownloadItem _item = new ChapterDownloadItem(_tmpAutoPk, _tmpChapterId, _tmpAuthor, _tmpChapterImageUrl, _tmpComicId, _tmpComicImageUrl, _tmpComicTitle, _tmpCreatedDate, _tmpExpireDate, _tmpMature, _tmpPublishDate, _tmpSortSequence, _tmpSubtitle, _tmpTitle, _tmpUpdatedDate, _tmpLocalImagePath, _tmpUserId, _tmpDownloaded, _tmpRead, _tmpLastPage, _tmpPages);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an immutable empty list. Callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
