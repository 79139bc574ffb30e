package com.melnevex.ookbeecomics.android.MVVM.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.store.AppDataSource;
import app.data.store.ContentDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room-style database with 22 cache tables. Each table's schema appears in three places here: the
 * CREATE statement, the DROP list and the validation block. All three have to stay in step, or a
 * fresh install builds a schema that its own validation then rejects.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile AppDataSource cacheDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's integer is the schema version handed to RoomOpenHelper. If an entity changes
    // without this value changing, an existing on-device file is opened under the old version
    // number and then fails schema validation.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(300020812) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the two category tables use AUTOINCREMENT. With it, SQLite never reuses a rowid
        // from a deleted row. Validation checks only column type, nullability and key position, so
        // removing AUTOINCREMENT here would not show up as a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_rank_pgc_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiVersion` TEXT, `data_id` TEXT, `data_itemId` TEXT, `data_items` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_rank_local_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiVersion` TEXT, `data_id` TEXT, `data_itemId` TEXT, `data_items` TEXT)");
        // The other tables take a caller-supplied id. A second insert with the same id conflicts
        // unless the DAO uses a replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pgc_top_rank_widget` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_topRankItems` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_top_rank_widget` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_topRankItems` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gifts` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_collection` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_eventId` TEXT, `data_activities` TEXT, `data_coverImageUrl` TEXT, `data_description` TEXT, `data_eventName` TEXT, `data_itemImage` TEXT, `data_rewards` TEXT, `data_totalItem` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_frame` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_frame` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selected_frame` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_userId` INTEGER, `data_eventId` INTEGER, `data_eventName` TEXT, `data_id` INTEGER, `data_imageUrl` TEXT, `data_name` TEXT, `data_isSelect` INTEGER, `data_isUse` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `splash_screen` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_itemId` TEXT, `data_contentType` TEXT, `data_contentUrl` TEXT, `data_id` TEXT, `data_isActive` INTEGER, `data_isSkip` INTEGER, `data_link` TEXT, `data_timeSkip` INTEGER, `data_title` TEXT, `data_type` TEXT, `data_updatedDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `explore_bottom_banner` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_contentUrl` TEXT, `data_activeImageUrl` TEXT, `data_isSkip` INTEGER, `data_itemId` INTEGER, `data_link` TEXT, `data_name` TEXT, `data_notActiveImageUrl` TEXT, `data_timeSkip` INTEGER, `data_title` TEXT, `data_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_board` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_banner` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `special_activity` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        // base_explore and explore_recently_read declare NOT NULL on their data columns, unlike
        // the rest. Inserting an entity whose field is null into either table fails with a
        // constraint error instead of storing NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `base_explore` (`id` INTEGER NOT NULL, `apiVersion` TEXT NOT NULL, `data_id` TEXT NOT NULL, `data_items` TEXT NOT NULL, `data_updateDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // explore_widget is keyed by TEXT, not INTEGER. Its validation entry at the explore_widget
        // block must therefore say "TEXT" for id as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `explore_widget` (`id` TEXT NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `explore_menu` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_id` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `explore_recently_read` (`id` INTEGER NOT NULL, `apiVersion` TEXT NOT NULL, `data_items` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // author_message is keyed by chapterId rather than id, so there is one cached message per
        // chapter. data_maxPV is REAL, the only floating-point column in the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `author_message` (`chapterId` TEXT NOT NULL, `apiVersion` TEXT, `data_authorMessage` TEXT, `data_displayName` TEXT, `data_id` INTEGER, `data_imageUrl` TEXT, `data_frameUrl` TEXT, `data_itemId` INTEGER, `data_nationalityId` INTEGER, `data_maxPV` REAL, PRIMARY KEY(`chapterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_topics` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_topics` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tutorials` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `faq` (`id` INTEGER NOT NULL, `apiVersion` TEXT, `data_items` TEXT, PRIMARY KEY(`id`))");
        // This line is unquoted and kept out of dropAllTables so the identity row survives a
        // drop-and-recreate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the one row RoomOpenHelper reads back to compare identity hashes. INSERT OR
        // REPLACE keeps a single row even when tables are created again after a destructive
        // migration. Any change to this hash must be made in the constructor argument as well.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b3d3bd54d1d380b4d4c87a71fd9f41b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order doesn't matter, because no table declares foreign keys. Every table in
        // createAllTables except room_master_table has to be listed here. Otherwise a destructive
        // migration leaves a stale table behind, and the next CREATE IF NOT EXISTS keeps its old
        // columns.
        _db.execSQL("DROP TABLE IF EXISTS `top_rank_pgc_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `top_rank_local_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `pgc_top_rank_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `local_top_rank_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `gifts`");
        _db.execSQL("DROP TABLE IF EXISTS `item_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `event_frame`");
        _db.execSQL("DROP TABLE IF EXISTS `user_frame`");
        _db.execSQL("DROP TABLE IF EXISTS `selected_frame`");
        _db.execSQL("DROP TABLE IF EXISTS `splash_screen`");
        _db.execSQL("DROP TABLE IF EXISTS `explore_bottom_banner`");
        _db.execSQL("DROP TABLE IF EXISTS `activity_board`");
        _db.execSQL("DROP TABLE IF EXISTS `activity_banner`");
        _db.execSQL("DROP TABLE IF EXISTS `special_activity`");
        _db.execSQL("DROP TABLE IF EXISTS `base_explore`");
        _db.execSQL("DROP TABLE IF EXISTS `explore_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `explore_menu`");
        _db.execSQL("DROP TABLE IF EXISTS `explore_recently_read`");
        _db.execSQL("DROP TABLE IF EXISTS `author_message`");
        _db.execSQL("DROP TABLE IF EXISTS `report_topics`");
        _db.execSQL("DROP TABLE IF EXISTS `tutorials`");
        _db.execSQL("DROP TABLE IF EXISTS `faq`");
        // Callbacks are told only after every table is gone. A listener that repopulates data in
        // onDestructiveMigration therefore sees an empty schema. A null mCallbacks means no
        // listeners were registered, and the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // This runs after createAllTables, so callbacks can assume all tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is set up, and both happen before
        // user callbacks run. A callback that queries through the DAO in onOpen then finds a live
        // connection and working observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // FTS sync triggers are removed before migrating so they cannot fire against tables whose
        // shape is changing. This schema defines no FTS tables, so the call normally finds nothing
        // to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count; it is only a sizing hint. Equality with the
        // on-disk table depends on the entries, not the capacity.
        final HashMap<String, TableInfo.Column> _columnsTopRankPgcCategories = new HashMap<String, TableInfo.Column>(5);
        // Column arguments: name, SQL type affinity, notNull, position in the primary key (1 for
        // the key, 0 otherwise), default value (null means none), and a created-from flag. A
        // primary key that is INTEGER with AUTOINCREMENT is still recorded as notNull=true here,
        // matching the NOT NULL in its CREATE.
        _columnsTopRankPgcCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTopRankPgcCategories.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsTopRankPgcCategories.put("data_id", new TableInfo.Column("data_id", "TEXT", false, 0, null, 1));
        _columnsTopRankPgcCategories.put("data_itemId", new TableInfo.Column("data_itemId", "TEXT", false, 0, null, 1));
        _columnsTopRankPgcCategories.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        // The foreign-key and index sets are empty because no table declares either.
        // TableInfo.equals compares them too, so an index added in a CREATE statement must also be
        // added here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopRankPgcCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopRankPgcCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopRankPgcCategories = new TableInfo("top_rank_pgc_categories", _columnsTopRankPgcCategories, _foreignKeysTopRankPgcCategories, _indicesTopRankPgcCategories);
        final TableInfo _existingTopRankPgcCategories = TableInfo.read(_db, "top_rank_pgc_categories");
        // TableInfo.read returns whatever the file actually holds. A table that is missing comes
        // back with no columns and fails this check, which turns up an incomplete migration.
        if (! _infoTopRankPgcCategories.equals(_existingTopRankPgcCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "top_rank_pgc_categories(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.TopRankPGCCategoryListModel).\n"
                  + " Expected:\n" + _infoTopRankPgcCategories + "\n"
                  + " Found:\n" + _existingTopRankPgcCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsTopRankLocalCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsTopRankLocalCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTopRankLocalCategories.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsTopRankLocalCategories.put("data_id", new TableInfo.Column("data_id", "TEXT", false, 0, null, 1));
        _columnsTopRankLocalCategories.put("data_itemId", new TableInfo.Column("data_itemId", "TEXT", false, 0, null, 1));
        _columnsTopRankLocalCategories.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopRankLocalCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopRankLocalCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopRankLocalCategories = new TableInfo("top_rank_local_categories", _columnsTopRankLocalCategories, _foreignKeysTopRankLocalCategories, _indicesTopRankLocalCategories);
        final TableInfo _existingTopRankLocalCategories = TableInfo.read(_db, "top_rank_local_categories");
        if (! _infoTopRankLocalCategories.equals(_existingTopRankLocalCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "top_rank_local_categories(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.TopRankLocalCategoryListModel).\n"
                  + " Expected:\n" + _infoTopRankLocalCategories + "\n"
                  + " Found:\n" + _existingTopRankLocalCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsPgcTopRankWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsPgcTopRankWidget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPgcTopRankWidget.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsPgcTopRankWidget.put("data_topRankItems", new TableInfo.Column("data_topRankItems", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPgcTopRankWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPgcTopRankWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPgcTopRankWidget = new TableInfo("pgc_top_rank_widget", _columnsPgcTopRankWidget, _foreignKeysPgcTopRankWidget, _indicesPgcTopRankWidget);
        final TableInfo _existingPgcTopRankWidget = TableInfo.read(_db, "pgc_top_rank_widget");
        if (! _infoPgcTopRankWidget.equals(_existingPgcTopRankWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "pgc_top_rank_widget(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.PGCTopRankWidgetModel).\n"
                  + " Expected:\n" + _infoPgcTopRankWidget + "\n"
                  + " Found:\n" + _existingPgcTopRankWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalTopRankWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalTopRankWidget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalTopRankWidget.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsLocalTopRankWidget.put("data_topRankItems", new TableInfo.Column("data_topRankItems", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalTopRankWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalTopRankWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalTopRankWidget = new TableInfo("local_top_rank_widget", _columnsLocalTopRankWidget, _foreignKeysLocalTopRankWidget, _indicesLocalTopRankWidget);
        final TableInfo _existingLocalTopRankWidget = TableInfo.read(_db, "local_top_rank_widget");
        if (! _infoLocalTopRankWidget.equals(_existingLocalTopRankWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "local_top_rank_widget(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.LocalTopRankWidgetModel).\n"
                  + " Expected:\n" + _infoLocalTopRankWidget + "\n"
                  + " Found:\n" + _existingLocalTopRankWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsGifts = new HashMap<String, TableInfo.Column>(3);
        _columnsGifts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGifts.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsGifts.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGifts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGifts = new TableInfo("gifts", _columnsGifts, _foreignKeysGifts, _indicesGifts);
        final TableInfo _existingGifts = TableInfo.read(_db, "gifts");
        if (! _infoGifts.equals(_existingGifts)) {
          return new RoomOpenHelper.ValidationResult(false, "gifts(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.GiftsModel).\n"
                  + " Expected:\n" + _infoGifts + "\n"
                  + " Found:\n" + _existingGifts);
        }
        final HashMap<String, TableInfo.Column> _columnsItemCollection = new HashMap<String, TableInfo.Column>(10);
        _columnsItemCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsItemCollection.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_eventId", new TableInfo.Column("data_eventId", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_activities", new TableInfo.Column("data_activities", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_coverImageUrl", new TableInfo.Column("data_coverImageUrl", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_description", new TableInfo.Column("data_description", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_eventName", new TableInfo.Column("data_eventName", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_itemImage", new TableInfo.Column("data_itemImage", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_rewards", new TableInfo.Column("data_rewards", "TEXT", false, 0, null, 1));
        _columnsItemCollection.put("data_totalItem", new TableInfo.Column("data_totalItem", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemCollection = new TableInfo("item_collection", _columnsItemCollection, _foreignKeysItemCollection, _indicesItemCollection);
        final TableInfo _existingItemCollection = TableInfo.read(_db, "item_collection");
        if (! _infoItemCollection.equals(_existingItemCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "item_collection(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.ItemCollectionModel).\n"
                  + " Expected:\n" + _infoItemCollection + "\n"
                  + " Found:\n" + _existingItemCollection);
        }
        final HashMap<String, TableInfo.Column> _columnsEventFrame = new HashMap<String, TableInfo.Column>(3);
        _columnsEventFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEventFrame.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsEventFrame.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFrame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFrame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFrame = new TableInfo("event_frame", _columnsEventFrame, _foreignKeysEventFrame, _indicesEventFrame);
        final TableInfo _existingEventFrame = TableInfo.read(_db, "event_frame");
        if (! _infoEventFrame.equals(_existingEventFrame)) {
          return new RoomOpenHelper.ValidationResult(false, "event_frame(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.EventFrameModel).\n"
                  + " Expected:\n" + _infoEventFrame + "\n"
                  + " Found:\n" + _existingEventFrame);
        }
        final HashMap<String, TableInfo.Column> _columnsUserFrame = new HashMap<String, TableInfo.Column>(3);
        _columnsUserFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserFrame.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsUserFrame.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFrame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFrame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserFrame = new TableInfo("user_frame", _columnsUserFrame, _foreignKeysUserFrame, _indicesUserFrame);
        final TableInfo _existingUserFrame = TableInfo.read(_db, "user_frame");
        if (! _infoUserFrame.equals(_existingUserFrame)) {
          return new RoomOpenHelper.ValidationResult(false, "user_frame(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.UserFrameModel).\n"
                  + " Expected:\n" + _infoUserFrame + "\n"
                  + " Found:\n" + _existingUserFrame);
        }
        final HashMap<String, TableInfo.Column> _columnsSelectedFrame = new HashMap<String, TableInfo.Column>(10);
        _columnsSelectedFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSelectedFrame.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsSelectedFrame.put("data_userId", new TableInfo.Column("data_userId", "INTEGER", false, 0, null, 1));
        _columnsSelectedFrame.put("data_eventId", new TableInfo.Column("data_eventId", "INTEGER", false, 0, null, 1));
        _columnsSelectedFrame.put("data_eventName", new TableInfo.Column("data_eventName", "TEXT", false, 0, null, 1));
        _columnsSelectedFrame.put("data_id", new TableInfo.Column("data_id", "INTEGER", false, 0, null, 1));
        _columnsSelectedFrame.put("data_imageUrl", new TableInfo.Column("data_imageUrl", "TEXT", false, 0, null, 1));
        _columnsSelectedFrame.put("data_name", new TableInfo.Column("data_name", "TEXT", false, 0, null, 1));
        _columnsSelectedFrame.put("data_isSelect", new TableInfo.Column("data_isSelect", "INTEGER", false, 0, null, 1));
        _columnsSelectedFrame.put("data_isUse", new TableInfo.Column("data_isUse", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedFrame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedFrame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedFrame = new TableInfo("selected_frame", _columnsSelectedFrame, _foreignKeysSelectedFrame, _indicesSelectedFrame);
        final TableInfo _existingSelectedFrame = TableInfo.read(_db, "selected_frame");
        if (! _infoSelectedFrame.equals(_existingSelectedFrame)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_frame(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.SelectedFrameModel).\n"
                  + " Expected:\n" + _infoSelectedFrame + "\n"
                  + " Found:\n" + _existingSelectedFrame);
        }
        final HashMap<String, TableInfo.Column> _columnsSplashScreen = new HashMap<String, TableInfo.Column>(13);
        _columnsSplashScreen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSplashScreen.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_itemId", new TableInfo.Column("data_itemId", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_contentType", new TableInfo.Column("data_contentType", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_contentUrl", new TableInfo.Column("data_contentUrl", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_id", new TableInfo.Column("data_id", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_isActive", new TableInfo.Column("data_isActive", "INTEGER", false, 0, null, 1));
        _columnsSplashScreen.put("data_isSkip", new TableInfo.Column("data_isSkip", "INTEGER", false, 0, null, 1));
        _columnsSplashScreen.put("data_link", new TableInfo.Column("data_link", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_timeSkip", new TableInfo.Column("data_timeSkip", "INTEGER", false, 0, null, 1));
        _columnsSplashScreen.put("data_title", new TableInfo.Column("data_title", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0, null, 1));
        _columnsSplashScreen.put("data_updatedDate", new TableInfo.Column("data_updatedDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplashScreen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplashScreen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplashScreen = new TableInfo("splash_screen", _columnsSplashScreen, _foreignKeysSplashScreen, _indicesSplashScreen);
        final TableInfo _existingSplashScreen = TableInfo.read(_db, "splash_screen");
        if (! _infoSplashScreen.equals(_existingSplashScreen)) {
          return new RoomOpenHelper.ValidationResult(false, "splash_screen(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.SplashScreenModel).\n"
                  + " Expected:\n" + _infoSplashScreen + "\n"
                  + " Found:\n" + _existingSplashScreen);
        }
        final HashMap<String, TableInfo.Column> _columnsExploreBottomBanner = new HashMap<String, TableInfo.Column>(12);
        _columnsExploreBottomBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExploreBottomBanner.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_contentUrl", new TableInfo.Column("data_contentUrl", "TEXT", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_activeImageUrl", new TableInfo.Column("data_activeImageUrl", "TEXT", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_isSkip", new TableInfo.Column("data_isSkip", "INTEGER", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_itemId", new TableInfo.Column("data_itemId", "INTEGER", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_link", new TableInfo.Column("data_link", "TEXT", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_name", new TableInfo.Column("data_name", "TEXT", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_notActiveImageUrl", new TableInfo.Column("data_notActiveImageUrl", "TEXT", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_timeSkip", new TableInfo.Column("data_timeSkip", "INTEGER", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_title", new TableInfo.Column("data_title", "TEXT", false, 0, null, 1));
        _columnsExploreBottomBanner.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreBottomBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreBottomBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExploreBottomBanner = new TableInfo("explore_bottom_banner", _columnsExploreBottomBanner, _foreignKeysExploreBottomBanner, _indicesExploreBottomBanner);
        final TableInfo _existingExploreBottomBanner = TableInfo.read(_db, "explore_bottom_banner");
        if (! _infoExploreBottomBanner.equals(_existingExploreBottomBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "explore_bottom_banner(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.ExploreBottomBannerModel).\n"
                  + " Expected:\n" + _infoExploreBottomBanner + "\n"
                  + " Found:\n" + _existingExploreBottomBanner);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityBoard = new HashMap<String, TableInfo.Column>(3);
        _columnsActivityBoard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActivityBoard.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsActivityBoard.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityBoard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityBoard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityBoard = new TableInfo("activity_board", _columnsActivityBoard, _foreignKeysActivityBoard, _indicesActivityBoard);
        final TableInfo _existingActivityBoard = TableInfo.read(_db, "activity_board");
        if (! _infoActivityBoard.equals(_existingActivityBoard)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_board(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.ActivityBoardModel).\n"
                  + " Expected:\n" + _infoActivityBoard + "\n"
                  + " Found:\n" + _existingActivityBoard);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityBanner = new HashMap<String, TableInfo.Column>(3);
        _columnsActivityBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActivityBanner.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsActivityBanner.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityBanner = new TableInfo("activity_banner", _columnsActivityBanner, _foreignKeysActivityBanner, _indicesActivityBanner);
        final TableInfo _existingActivityBanner = TableInfo.read(_db, "activity_banner");
        if (! _infoActivityBanner.equals(_existingActivityBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_banner(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.ActivityBannerModel).\n"
                  + " Expected:\n" + _infoActivityBanner + "\n"
                  + " Found:\n" + _existingActivityBanner);
        }
        final HashMap<String, TableInfo.Column> _columnsSpecialActivity = new HashMap<String, TableInfo.Column>(3);
        _columnsSpecialActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSpecialActivity.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsSpecialActivity.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecialActivity = new TableInfo("special_activity", _columnsSpecialActivity, _foreignKeysSpecialActivity, _indicesSpecialActivity);
        final TableInfo _existingSpecialActivity = TableInfo.read(_db, "special_activity");
        if (! _infoSpecialActivity.equals(_existingSpecialActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "special_activity(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.SpecialActivityModel).\n"
                  + " Expected:\n" + _infoSpecialActivity + "\n"
                  + " Found:\n" + _existingSpecialActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsBaseExplore = new HashMap<String, TableInfo.Column>(5);
        _columnsBaseExplore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // base_explore alone marks every data column notNull=true, to match the NOT NULL clauses
        // in its CREATE. Making one side nullable without the other fails validation on every
        // open.
        _columnsBaseExplore.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", true, 0, null, 1));
        _columnsBaseExplore.put("data_id", new TableInfo.Column("data_id", "TEXT", true, 0, null, 1));
        _columnsBaseExplore.put("data_items", new TableInfo.Column("data_items", "TEXT", true, 0, null, 1));
        _columnsBaseExplore.put("data_updateDate", new TableInfo.Column("data_updateDate", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseExplore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseExplore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseExplore = new TableInfo("base_explore", _columnsBaseExplore, _foreignKeysBaseExplore, _indicesBaseExplore);
        final TableInfo _existingBaseExplore = TableInfo.read(_db, "base_explore");
        if (! _infoBaseExplore.equals(_existingBaseExplore)) {
          // This entity's class lives outside the Entities package, unlike most tables. The name
          // appears only in the failure message.
          return new RoomOpenHelper.ValidationResult(false, "base_explore(com.melnevex.ookbeecomics.android.models.home.CoreExpo).\n"
                  + " Expected:\n" + _infoBaseExplore + "\n"
                  + " Found:\n" + _existingBaseExplore);
        }
        final HashMap<String, TableInfo.Column> _columnsExploreWidget = new HashMap<String, TableInfo.Column>(3);
        // A text primary key still reports key position 1. The type string must match "TEXT"
        // exactly, or validation fails.
        _columnsExploreWidget.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsExploreWidget.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsExploreWidget.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExploreWidget = new TableInfo("explore_widget", _columnsExploreWidget, _foreignKeysExploreWidget, _indicesExploreWidget);
        final TableInfo _existingExploreWidget = TableInfo.read(_db, "explore_widget");
        if (! _infoExploreWidget.equals(_existingExploreWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "explore_widget(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.Explore.ExploreWidgetModel).\n"
                  + " Expected:\n" + _infoExploreWidget + "\n"
                  + " Found:\n" + _existingExploreWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsExploreMenu = new HashMap<String, TableInfo.Column>(4);
        _columnsExploreMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExploreMenu.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsExploreMenu.put("data_id", new TableInfo.Column("data_id", "TEXT", false, 0, null, 1));
        _columnsExploreMenu.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExploreMenu = new TableInfo("explore_menu", _columnsExploreMenu, _foreignKeysExploreMenu, _indicesExploreMenu);
        final TableInfo _existingExploreMenu = TableInfo.read(_db, "explore_menu");
        if (! _infoExploreMenu.equals(_existingExploreMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "explore_menu(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.Explore.ExploreMenuModel).\n"
                  + " Expected:\n" + _infoExploreMenu + "\n"
                  + " Found:\n" + _existingExploreMenu);
        }
        final HashMap<String, TableInfo.Column> _columnsExploreRecentlyRead = new HashMap<String, TableInfo.Column>(3);
        _columnsExploreRecentlyRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExploreRecentlyRead.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", true, 0, null, 1));
        _columnsExploreRecentlyRead.put("data_items", new TableInfo.Column("data_items", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreRecentlyRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreRecentlyRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExploreRecentlyRead = new TableInfo("explore_recently_read", _columnsExploreRecentlyRead, _foreignKeysExploreRecentlyRead, _indicesExploreRecentlyRead);
        final TableInfo _existingExploreRecentlyRead = TableInfo.read(_db, "explore_recently_read");
        if (! _infoExploreRecentlyRead.equals(_existingExploreRecentlyRead)) {
          return new RoomOpenHelper.ValidationResult(false, "explore_recently_read(com.melnevex.ookbeecomics.android.models.home.HistoryModel).\n"
                  + " Expected:\n" + _infoExploreRecentlyRead + "\n"
                  + " Found:\n" + _existingExploreRecentlyRead);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthorMessage = new HashMap<String, TableInfo.Column>(10);
        // The key column here is chapterId, not id, and it must match the PRIMARY KEY in the
        // author_message CREATE.
        _columnsAuthorMessage.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 1, null, 1));
        _columnsAuthorMessage.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsAuthorMessage.put("data_authorMessage", new TableInfo.Column("data_authorMessage", "TEXT", false, 0, null, 1));
        _columnsAuthorMessage.put("data_displayName", new TableInfo.Column("data_displayName", "TEXT", false, 0, null, 1));
        _columnsAuthorMessage.put("data_id", new TableInfo.Column("data_id", "INTEGER", false, 0, null, 1));
        _columnsAuthorMessage.put("data_imageUrl", new TableInfo.Column("data_imageUrl", "TEXT", false, 0, null, 1));
        _columnsAuthorMessage.put("data_frameUrl", new TableInfo.Column("data_frameUrl", "TEXT", false, 0, null, 1));
        _columnsAuthorMessage.put("data_itemId", new TableInfo.Column("data_itemId", "INTEGER", false, 0, null, 1));
        _columnsAuthorMessage.put("data_nationalityId", new TableInfo.Column("data_nationalityId", "INTEGER", false, 0, null, 1));
        _columnsAuthorMessage.put("data_maxPV", new TableInfo.Column("data_maxPV", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorMessage = new TableInfo("author_message", _columnsAuthorMessage, _foreignKeysAuthorMessage, _indicesAuthorMessage);
        final TableInfo _existingAuthorMessage = TableInfo.read(_db, "author_message");
        if (! _infoAuthorMessage.equals(_existingAuthorMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "author_message(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.AuthorMessageModel).\n"
                  + " Expected:\n" + _infoAuthorMessage + "\n"
                  + " Found:\n" + _existingAuthorMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsReportTopics = new HashMap<String, TableInfo.Column>(3);
        _columnsReportTopics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReportTopics.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsReportTopics.put("data_topics", new TableInfo.Column("data_topics", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportTopics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportTopics = new TableInfo("report_topics", _columnsReportTopics, _foreignKeysReportTopics, _indicesReportTopics);
        final TableInfo _existingReportTopics = TableInfo.read(_db, "report_topics");
        if (! _infoReportTopics.equals(_existingReportTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "report_topics(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.ReportTopicsModel).\n"
                  + " Expected:\n" + _infoReportTopics + "\n"
                  + " Found:\n" + _existingReportTopics);
        }
        final HashMap<String, TableInfo.Column> _columnsTutorials = new HashMap<String, TableInfo.Column>(3);
        _columnsTutorials.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTutorials.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsTutorials.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTutorials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTutorials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorials = new TableInfo("tutorials", _columnsTutorials, _foreignKeysTutorials, _indicesTutorials);
        final TableInfo _existingTutorials = TableInfo.read(_db, "tutorials");
        if (! _infoTutorials.equals(_existingTutorials)) {
          return new RoomOpenHelper.ValidationResult(false, "tutorials(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.TutorialListModel).\n"
                  + " Expected:\n" + _infoTutorials + "\n"
                  + " Found:\n" + _existingTutorials);
        }
        final HashMap<String, TableInfo.Column> _columnsFaq = new HashMap<String, TableInfo.Column>(3);
        _columnsFaq.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFaq.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, 1));
        _columnsFaq.put("data_items", new TableInfo.Column("data_items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaq = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaq = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaq = new TableInfo("faq", _columnsFaq, _foreignKeysFaq, _indicesFaq);
        final TableInfo _existingFaq = TableInfo.read(_db, "faq");
        if (! _infoFaq.equals(_existingFaq)) {
          return new RoomOpenHelper.ValidationResult(false, "faq(com.melnevex.ookbeecomics.android.MVVM.Database.Models.Entities.FaqListModel).\n"
                  + " Expected:\n" + _infoFaq + "\n"
                  + " Found:\n" + _existingFaq);
        }
        // Every table matched, so the open goes ahead with no migration and no reset.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1b3d3bd54d1d380b4d4c87a71fd9f41b", "78b66f945c7a12674dae92474e397cfc");
    // The file name comes from the configuration. A null name is the usual way to ask the SQLite
    // helper for an in-memory database, in which case nothing persists between opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the configuration, so the backing SQLite implementation can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `top_rank_pgc_categories`");
      _db.execSQL("DELETE FROM `top_rank_local_categories`");
      _db.execSQL("DELETE FROM `pgc_top_rank_widget`");
      _db.execSQL("DELETE FROM `local_top_rank_widget`");
      _db.execSQL("DELETE FROM `gifts`");
      _db.execSQL("DELETE FROM `item_collection`");
      _db.execSQL("DELETE FROM `event_frame`");
      _db.execSQL("DELETE FROM `user_frame`");
      _db.execSQL("DELETE FROM `selected_frame`");
      _db.execSQL("DELETE FROM `splash_screen`");
      _db.execSQL("DELETE FROM `explore_bottom_banner`");
      _db.execSQL("DELETE FROM `activity_board`");
      _db.execSQL("DELETE FROM `activity_banner`");
      _db.execSQL("DELETE FROM `special_activity`");
      _db.execSQL("DELETE FROM `base_explore`");
      _db.execSQL("DELETE FROM `explore_widget`");
      _db.execSQL("DELETE FROM `explore_menu`");
      _db.execSQL("DELETE FROM `explore_recently_read`");
      _db.execSQL("DELETE FROM `author_message`");
      _db.execSQL("DELETE FROM `report_topics`");
      _db.execSQL("DELETE FROM `tutorials`");
      _db.execSQL("DELETE FROM `faq`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables and no views. Change notifications
    // then map one-to-one onto the table names listed next.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables named here. A table added to createAllTables but left
    // out of this list is never reported as changed to queries that watch it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "top_rank_pgc_categories","top_rank_local_categories","pgc_top_rank_widget","local_top_rank_widget","gifts","item_collection","event_frame","user_frame","selected_frame","splash_screen","explore_bottom_banner","activity_board","activity_banner","special_activity","base_explore","explore_widget","explore_menu","explore_recently_read","author_message","report_topics","tutorials","faq");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // This declares which type converters the DAO needs, so they can be supplied or checked at
    // build time. The columns ending in items, activities, rewards or topics are TEXT, so
    // list-valued fields are stored as converted text, presumably by these converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDataSource.class, ContentDaoImpl.getTypeConverters());
    return _typeConvertersMap;
  }

  @Override
  public AppDataSource getAppDao() {
    // The DAO is built lazily with double-checked locking. The volatile field lets the unlocked
    // first read see a fully built instance. The second null check inside the lock stops two
    // threads that miss at once from creating two DAOs, so every caller shares one ContentDaoImpl.
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new ContentDaoImpl(this);
        }
        // The return sits inside the lock so it hands back the instance that this thread or the
        // winning thread stored.
        return cacheDao;
      }
    }
  }
}
