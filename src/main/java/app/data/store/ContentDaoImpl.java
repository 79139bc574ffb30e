/*
 * Caches one server answer per table. Setters write a model through a prepared INSERT OR REPLACE
 * adapter inside a transaction. Getters run a one-row SELECT, look up column indexes by name and
 * rebuild the model from the cursor. Every model has the same shape: a key column, an apiVersion
 * text and a nested data object flattened into columns. Scalars are stored as text, integers or
 * doubles, while lists go through toJson on write and fromJson with one of the TYPE_ tokens on
 * read. All calls refuse the main thread, and each getter closes its cursor and releases its
 * pooled query on every exit path.
 */
package app.data.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ActivityItem;
import app.model.FaqItem;
import app.model.FrameItem;
import app.model.GiftCategory;
import app.model.SubjectCategory;
import app.model.TopRankCategoryItem;
import app.model.TopRankItem;
import app.model.TutorialItem;
import app.model2.AuthorMessageModel;
import app.model2.EventFrameModel;
import app.model2.FaqListModel;
import app.model2.GiftsModel;
import app.model2.ItemCollectionModel;
import app.model2.ItemListModel;
import app.model2.ItemListResponse;
import app.model2.LocalTopRankWidgetModel;
import app.model2.PGCTopRankWidgetModel;
import app.model2.ReportTopicsModel;
import app.model2.ResponseWrapper;
import app.model2.SelectedFrameModel;
import app.model2.TopRankLocalCategoryListModel;
import app.model2.TopRankPGCCategoryListModel;
import app.model2.TutorialListModel;
import app.model2.UserFrameModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnevex.ookbeecomics.android.models.home.CoreExpo;
import com.melnevex.ookbeecomics.android.models.home.Expo;
import com.melnevex.ookbeecomics.android.models.home.ExpoHome;
import com.melnevex.ookbeecomics.android.models.home.HistoryModel;
import com.melnevex.ookbeecomics.android.models.home.ItemWidget;

import explore.ExploreMenuModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style store for the app's cached server answers, one table per answer (see
 * AppDatabase_Impl.createAllTables). Each setter replaces the row with the model's key; each getter
 * reads the cached row back, or null when nothing was stored. The nested model is stored in the
 * data_* columns, and its list-valued fields as JSON text.
 */
public final class ContentDaoImpl implements AppDataSource {
    /**
     * One shared Gson serves every toJson and fromJson call. A Gson instance may be used from
     * several threads at once, so this static field needs no locking.
     */
    private static final Gson GSON = new Gson();

    /**
     * Each TYPE_ token keeps the full generic list type for Gson, which a plain class literal
     * would erase; without it fromJson would build untyped maps instead of model objects. Tokens
     * are chosen by element type, so one token can serve several tables: TYPE_3 is read by
     * getConfig and getDiscountInfo, TYPE_6 by both category getters, TYPE_11 by both widget
     * getters and TYPE_13 by the banner, board and special activity getters.
     */
    private static final Type TYPE_1 = new TypeToken<ArrayList<TutorialItem>>() {
    }.getType();
    private static final Type TYPE_2 = new TypeToken<ArrayList<ItemWidget>>() {
    }.getType();
    private static final Type TYPE_3 = new TypeToken<ArrayList<FrameItem>>() {
    }.getType();
    private static final Type TYPE_4 = new TypeToken<ArrayList<ExpoHome>>() {
    }.getType();
    /**
     * TYPE_5 targets the nested HistoryModel.Data.Item class, and getHistory is its only reader.
     */
    private static final Type TYPE_5 = new TypeToken<ArrayList<HistoryModel.Data.Item>>() {
    }.getType();
    private static final Type TYPE_6 = new TypeToken<ArrayList<TopRankCategoryItem>>() {
    }.getType();
    private static final Type TYPE_7 = new TypeToken<ArrayList<SubjectCategory>>() {
    }.getType();
    private static final Type TYPE_8 = new TypeToken<ArrayList<GiftCategory>>() {
    }.getType();
    /**
     * TYPE_9 and TYPE_10 are both used in getDownloads, one per JSON column of item_collection.
     * Swapping them would parse each column into the other element class.
     */
    private static final Type TYPE_9 = new TypeToken<ArrayList<ItemCollectionModel.Data.Activity>>() {
    }.getType();
    private static final Type TYPE_10 = new TypeToken<ArrayList<ItemCollectionModel.Data.Reward>>() {
    }.getType();
    private static final Type TYPE_11 = new TypeToken<ArrayList<TopRankItem>>() {
    }.getType();
    private static final Type TYPE_12 = new TypeToken<ArrayList<FaqItem>>() {
    }.getType();
    /**
     * Gson matches JSON names to fields, so if an element class loses a field that older stored
     * JSON still holds, that value is dropped silently on read rather than failing.
     */
    private static final Type TYPE_13 = new TypeToken<ArrayList<ActivityItem>>() {
    }.getType();

    /**
     * Held for the object's whole life. Every adapter is built on it, and every getter and setter
     * checks threading and runs its query or transaction through it.
     */
    public final RoomDatabase database;

    /**
     * There is one insertion adapter per cached table. Each prepares its INSERT statement once and
     * rebinds it on every insert, so a setter only has to open a transaction and call insert.
     */
    public final EntityInsertionAdapter<TutorialListModel> tutorialsAdapter;
    public final EntityInsertionAdapter<ExploreMenuModel> exploreMenuAdapter;
    public final EntityInsertionAdapter<UserFrameModel> userFrameAdapter;
    public final EntityInsertionAdapter<CoreExpo> baseExploreAdapter;
    public final EntityInsertionAdapter<AuthorMessageModel> authorMessageAdapter;
    public final EntityInsertionAdapter<HistoryModel> recentlyReadAdapter;
    public final EntityInsertionAdapter<TopRankLocalCategoryListModel> localCategoriesAdapter;
    public final EntityInsertionAdapter<ReportTopicsModel> reportTopicsAdapter;
    public final EntityInsertionAdapter<GiftsModel> giftsAdapter;
    public final EntityInsertionAdapter<SelectedFrameModel> selectedFrameAdapter;
    public final EntityInsertionAdapter<ItemCollectionModel> itemCollectionAdapter;
    public final EntityInsertionAdapter<EventFrameModel> eventFrameAdapter;
    public final EntityInsertionAdapter<PGCTopRankWidgetModel> pgcWidgetAdapter;
    public final EntityInsertionAdapter<FaqListModel> faqAdapter;
    public final EntityInsertionAdapter<LocalTopRankWidgetModel> localWidgetAdapter;
    public final EntityInsertionAdapter<ResponseWrapper> activityBannerAdapter;
    public final EntityInsertionAdapter<ItemListResponse> activityBoardAdapter;
    public final EntityInsertionAdapter<TopRankPGCCategoryListModel> pgcCategoriesAdapter;
    public final EntityInsertionAdapter<ItemListModel> specialActivityAdapter;

    /**
     * Builds every adapter up front from the given database, so any getter or setter works once
     * construction returns. Nothing touches the database until the first call.
     */
    public ContentDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.tutorialsAdapter = new EntityInsertionAdapter<TutorialListModel>(database) {
            @Override
            public String createQuery() {
                // Placeholders are filled in column order: bind must put id in 1, apiVersion in 2
                // and the items JSON in 3. Adding a column means extending this list and bind
                // together.
                return "INSERT OR REPLACE INTO `tutorials` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TutorialListModel entity) {
                // The key is bound with bindLong without a null check. apiVersion may be null, so
                // it goes through bindText.
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final TutorialListModel.Data data = entity.getData();
                // A null data object becomes NULL in data_items, and getSession reads that back as
                // null data. A present data object whose items list is null is stored the same
                // way, so it also reads back as data null.
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.exploreMenuAdapter = new EntityInsertionAdapter<ExploreMenuModel>(database) {
            @Override
            public String createQuery() {
                // There are two data columns: data_id as text and data_items as JSON. getProfile
                // rebuilds Data when either of them is non-NULL.
                return "INSERT OR REPLACE INTO `explore_menu` (`id`,`apiVersion`,`data_id`,`data_items`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ExploreMenuModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final ExploreMenuModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                    statement.bindNull(4);
                } else {
                    // For example, data with id "m1" and an empty items list stores "m1" and "[]".
                    // getProfile then builds Data("m1", empty list).
                    bindText(statement, 3, data.getId());
                    bindText(statement, 4, toJson(data.getItems()));
                }
            }
        };
        this.userFrameAdapter = new EntityInsertionAdapter<UserFrameModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_frame` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserFrameModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final UserFrameModel.UserFrameData data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.baseExploreAdapter = new EntityInsertionAdapter<CoreExpo>(database) {
            @Override
            public String createQuery() {
                // data_updateDate is stored as whatever text data.getUpdateDate returns, with no
                // date parsing or conversion on either side.
                return "INSERT OR REPLACE INTO `base_explore` (`id`,`apiVersion`,`data_id`,`data_items`,`data_updateDate`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CoreExpo entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final Expo data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                } else {
                    bindText(statement, 3, data.getId());
                    bindText(statement, 4, toJson(data.getItems()));
                    bindText(statement, 5, data.getUpdateDate());
                }
            }
        };
        this.authorMessageAdapter = new EntityInsertionAdapter<AuthorMessageModel>(database) {
            @Override
            public String createQuery() {
                // This table is keyed by the chapterId text rather than a numeric id. Writing a
                // model for a chapterId that is already stored overwrites that chapter's row only,
                // and rows for other chapters stay in place.
                return "INSERT OR REPLACE INTO `author_message` (`chapterId`,`apiVersion`,`data_authorMessage`,`data_displayName`,`data_id`,`data_imageUrl`,`data_frameUrl`,`data_itemId`,`data_nationalityId`,`data_maxPV`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AuthorMessageModel entity) {
                // chapterId goes through bindText, so a null chapterId is bound as NULL.
                bindText(statement, 1, entity.getChapterId());
                bindText(statement, 2, entity.getApiVersion());
                final AuthorMessageModel.AuthorMessageData data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                } else {
                    bindText(statement, 3, data.getAuthorMessage());
                    bindText(statement, 4, data.getDisplayName());
                    // id, itemId and nationalityId go in through bindLong and maxPV through
                    // bindDouble, all without a null check. Only the text fields can be NULL
                    // inside a stored data object.
                    statement.bindLong(5, data.getId());
                    bindText(statement, 6, data.getImageUrl());
                    bindText(statement, 7, data.getFrameUrl());
                    statement.bindLong(8, data.getItemId());
                    statement.bindLong(9, data.getNationalityId());
                    statement.bindDouble(10, data.getMaxPV());
                }
            }
        };
        this.recentlyReadAdapter = new EntityInsertionAdapter<HistoryModel>(database) {
            @Override
            public String createQuery() {
                // The items here are HistoryModel.Data.Item entries. getHistory reads them back
                // without checking the column for NULL first.
                return "INSERT OR REPLACE INTO `explore_recently_read` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final HistoryModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final HistoryModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.localCategoriesAdapter = new EntityInsertionAdapter<TopRankLocalCategoryListModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a model whose id is 0 is
                // inserted without an id of its own; with an integer primary key, SQLite then
                // assigns the next rowid. Any other id, say 5, is stored as 5 and replaces the row
                // already keyed 5.
                return "INSERT OR REPLACE INTO `top_rank_local_categories` (`id`,`apiVersion`,`data_id`,`data_itemId`,`data_items`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TopRankLocalCategoryListModel entity) {
                // bindLong still receives the raw id; the step from 0 to NULL happens in the SQL,
                // not here.
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final TopRankLocalCategoryListModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                } else {
                    bindText(statement, 3, data.getId());
                    // data_id and data_itemId are text columns in this table, both bound through
                    // bindText.
                    bindText(statement, 4, data.getItemId());
                    bindText(statement, 5, toJson(data.getItems()));
                }
            }
        };
        this.reportTopicsAdapter = new EntityInsertionAdapter<ReportTopicsModel>(database) {
            @Override
            public String createQuery() {
                // The list field here is topics rather than items. It is stored in data_topics,
                // and getFavorites reads it back with TYPE_7.
                return "INSERT OR REPLACE INTO `report_topics` (`id`,`apiVersion`,`data_topics`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ReportTopicsModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final ReportTopicsModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getTopics()));
                }
            }
        };
        this.giftsAdapter = new EntityInsertionAdapter<GiftsModel>(database) {
            @Override
            public String createQuery() {
                // This has the same three-column shape as tutorials. getSearchResults reads
                // data_items back as a GiftCategory list.
                return "INSERT OR REPLACE INTO `gifts` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final GiftsModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final GiftsModel.GiftsData data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.selectedFrameAdapter = new EntityInsertionAdapter<SelectedFrameModel>(database) {
            @Override
            public String createQuery() {
                // The ten columns follow the FrameItem constructor order used in getLastRead. Bind
                // indexes 3 to 10 must follow this same order, or fields land in each other's
                // columns.
                return "INSERT OR REPLACE INTO `selected_frame` (`id`,`apiVersion`,`data_userId`,`data_eventId`,`data_eventName`,`data_id`,`data_imageUrl`,`data_name`,`data_isSelect`,`data_isUse`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SelectedFrameModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final FrameItem data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                } else {
                    // userId, eventId and id are nullable Integers. bindInteger writes NULL for a
                    // missing value instead of unboxing it.
                    bindInteger(statement, 3, data.getUserId());
                    bindInteger(statement, 4, data.getEventId());
                    bindText(statement, 5, data.getEventName());
                    bindInteger(statement, 6, data.getId());
                    bindText(statement, 7, data.getImageUrl());
                    bindText(statement, 8, data.getName());
                    // Booleans are stored as 1 or 0. getLastRead maps any non-zero value back to
                    // true, so a stored 1 reads as true and a stored 0 as false.
                    statement.bindLong(9, data.isSelect() ? 1 : 0);
                    statement.bindLong(10, data.isUse() ? 1 : 0);
                }
            }
        };
        this.itemCollectionAdapter = new EntityInsertionAdapter<ItemCollectionModel>(database) {
            @Override
            public String createQuery() {
                // There are two JSON columns, data_activities and data_rewards, each read back
                // with its own token. The other text fields and data_totalItem are plain columns.
                return "INSERT OR REPLACE INTO `item_collection` (`id`,`apiVersion`,`data_eventId`,`data_activities`,`data_coverImageUrl`,`data_description`,`data_eventName`,`data_itemImage`,`data_rewards`,`data_totalItem`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ItemCollectionModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final ItemCollectionModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                } else {
                    bindText(statement, 3, data.getEventId());
                    bindText(statement, 4, toJson(data.getActivities()));
                    bindText(statement, 5, data.getCoverImageUrl());
                    bindText(statement, 6, data.getDescription());
                    bindText(statement, 7, data.getEventName());
                    bindText(statement, 8, data.getItemImage());
                    bindText(statement, 9, toJson(data.getRewards()));
                    // totalItem is a nullable Integer and round-trips through bindInteger and
                    // readInteger, so a missing total stays null rather than turning into 0.
                    bindInteger(statement, 10, data.getTotalItem());
                }
            }
        };
        this.eventFrameAdapter = new EntityInsertionAdapter<EventFrameModel>(database) {
            @Override
            public String createQuery() {
                // Stores its items the same way as user_frame. getDiscountInfo reads them with the
                // FrameItem token TYPE_3, the same one getConfig uses.
                return "INSERT OR REPLACE INTO `event_frame` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final EventFrameModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final EventFrameModel.EventFrameData data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.pgcWidgetAdapter = new EntityInsertionAdapter<PGCTopRankWidgetModel>(database) {
            @Override
            public String createQuery() {
                // The list field is topRankItems. local_top_rank_widget has the same layout, and
                // both widget getters read the list with TYPE_11.
                return "INSERT OR REPLACE INTO `pgc_top_rank_widget` (`id`,`apiVersion`,`data_topRankItems`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PGCTopRankWidgetModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final PGCTopRankWidgetModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getTopRankItems()));
                }
            }
        };
        this.faqAdapter = new EntityInsertionAdapter<FaqListModel>(database) {
            @Override
            public String createQuery() {
                // Uses the single-list layout. getReadingState reads data_items back as a FaqItem
                // list through TYPE_12.
                return "INSERT OR REPLACE INTO `faq` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FaqListModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final FaqListModel.FaqListData data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.localWidgetAdapter = new EntityInsertionAdapter<LocalTopRankWidgetModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `local_top_rank_widget` (`id`,`apiVersion`,`data_topRankItems`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LocalTopRankWidgetModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final LocalTopRankWidgetModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getTopRankItems()));
                }
            }
        };
        this.activityBannerAdapter = new EntityInsertionAdapter<ResponseWrapper>(database) {
            @Override
            public String createQuery() {
                // activity_banner, activity_board and special_activity share one layout and one
                // element token, TYPE_13, even though each wraps its list in a different data
                // class.
                return "INSERT OR REPLACE INTO `activity_banner` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ResponseWrapper entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final ResponseWrapper.ItemsData data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.activityBoardAdapter = new EntityInsertionAdapter<ItemListResponse>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `activity_board` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ItemListResponse entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final ItemListResponse.ItemsPayload data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
        this.pgcCategoriesAdapter = new EntityInsertionAdapter<TopRankPGCCategoryListModel>(database) {
            @Override
            public String createQuery() {
                // The same 0-to-NULL id rule applies as for top_rank_local_categories, and
                // getBannerData reads back the row with the highest id.
                return "INSERT OR REPLACE INTO `top_rank_pgc_categories` (`id`,`apiVersion`,`data_id`,`data_itemId`,`data_items`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TopRankPGCCategoryListModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final TopRankPGCCategoryListModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                } else {
                    bindText(statement, 3, data.getId());
                    bindText(statement, 4, data.getItemId());
                    bindText(statement, 5, toJson(data.getItems()));
                }
            }
        };
        this.specialActivityAdapter = new EntityInsertionAdapter<ItemListModel>(database) {
            @Override
            public String createQuery() {
                // Uses the single-list layout. getSpecialActivityResponse rebuilds
                // ItemListModel.Data from data_items through TYPE_13.
                return "INSERT OR REPLACE INTO `special_activity` (`id`,`apiVersion`,`data_items`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ItemListModel entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getApiVersion());
                final ItemListModel.Data data = entity.getData();
                if (data == null) {
                    statement.bindNull(3);
                } else {
                    bindText(statement, 3, toJson(data.getItems()));
                }
            }
        };
    }

    @Override
    public TutorialListModel getSession() {
        // acquire takes a pooled query object with zero arguments. It must be released exactly
        // once, after the cursor is closed, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tutorials LIMIT 1", 0);
        // Room throws here when the call comes from the main thread, unless main-thread queries
        // were allowed on the database builder. Every getter and setter therefore has to run on a
        // background thread.
        this.database.assertNotMainThread();
        // The cursor is not copied into memory and no cancellation signal is passed, so it stays
        // open against the database until the finally block closes it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name before moving to the first row. A table that
            // lacks any of these columns throws even when it holds no rows.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            // The finally block still runs on this early return, so the cursor is closed and the
            // query released when the table is empty too.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final TutorialListModel.Data _tmpData;
            // Data is null only when data_items is NULL. A stored "[]" gives Data with an empty
            // list.
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new TutorialListModel.Data(fromJson(_cursor, _cursorIndexOfData0, TYPE_1));
            } else {
                _tmpData = null;
            }
            // The model is built from key, apiVersion and data, the same three values
            // tutorialsAdapter bound.
            return new TutorialListModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The insert runs inside its own transaction, and setTransactionSuccessful is reached only if
     * insert returns. If bind or execution throws, the transaction stays unmarked and
     * endTransaction rolls it back, leaving the previous row untouched.
     */
    @Override
    public void setSession(final TutorialListModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.tutorialsAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ExploreMenuModel getProfile() {
        // Reads at most one row. With no ORDER BY, the query itself does not decide which row that
        // is when the table holds several.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM explore_menu LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
            final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ExploreMenuModel.Data _tmpData;
            // Data is rebuilt when at least one of its two columns is non-NULL, and comes back
            // null only when both are NULL. A row with data_id "m1" and NULL data_items gives
            // Data("m1", null).
            if (!(_cursor.isNull(_cursorIndexOfData0) && _cursor.isNull(_cursorIndexOfData1))) {
                _tmpData = new ExploreMenuModel.Data(readText(_cursor, _cursorIndexOfData0), fromJson(_cursor, _cursorIndexOfData1, TYPE_2));
            } else {
                _tmpData = null;
            }
            return new ExploreMenuModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Follows the same steps as setSession; only the adapter differs. A new cached table needs
     * both an adapter in the constructor and a setter that calls its insert.
     */
    @Override
    public void setProfile(final ExploreMenuModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.exploreMenuAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public UserFrameModel getConfig() {
        // Uses the same one-row pattern as getSession, reading data_items as a FrameItem list
        // through TYPE_3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_frame LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final UserFrameModel.UserFrameData _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new UserFrameModel.UserFrameData(fromJson(_cursor, _cursorIndexOfData0, TYPE_3));
            } else {
                _tmpData = null;
            }
            return new UserFrameModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setConfig(final UserFrameModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.userFrameAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public CoreExpo getCoreExpo() {
        // Reads one base_explore row, with its three data columns mapped onto Expo.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM base_explore LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
            final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_updateDate");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Unlike most getters here, the Expo is built without checking its columns for NULL. A
            // row written with null data reads back as an Expo whose id, items and updateDate are
            // all null.
            final Expo _tmpData = new Expo(readText(_cursor, _cursorIndexOfData0), fromJson(_cursor, _cursorIndexOfData1, TYPE_4), readText(_cursor, _cursorIndexOfData2));
            return new CoreExpo(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setCoreExpo(final CoreExpo model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.baseExploreAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AuthorMessageModel findComic(final String comicId) {
        // Binds comicId as the single argument, matched against the chapterId key that setComic
        // writes through authorMessageAdapter. A comicId with no stored row gives null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM author_message WHERE chapterId = ?", 1);
        _statement.bindString(1, comicId);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The key index here is chapterId rather than id, and it is read back as text.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_authorMessage");
            final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_displayName");
            final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
            final int _cursorIndexOfData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_imageUrl");
            final int _cursorIndexOfData4 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_frameUrl");
            final int _cursorIndexOfData5 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_itemId");
            final int _cursorIndexOfData6 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_nationalityId");
            final int _cursorIndexOfData7 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_maxPV");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final AuthorMessageModel.AuthorMessageData _tmpData;
            // Data is dropped only when all eight data columns are NULL, which is exactly what the
            // adapter writes for null data. Any one non-NULL column brings the whole object back,
            // with the remaining text fields null.
            if (!(_cursor.isNull(_cursorIndexOfData0) && _cursor.isNull(_cursorIndexOfData1) && _cursor.isNull(_cursorIndexOfData2) && _cursor.isNull(_cursorIndexOfData3) && _cursor.isNull(_cursorIndexOfData4) && _cursor.isNull(_cursorIndexOfData5) && _cursor.isNull(_cursorIndexOfData6) && _cursor.isNull(_cursorIndexOfData7))) {
                // Numeric columns are read with getInt and getDouble without a null check. This
                // matches the adapter, which writes them with bindLong and bindDouble whenever
                // data is present.
                _tmpData = new AuthorMessageModel.AuthorMessageData(readText(_cursor, _cursorIndexOfData0), readText(_cursor, _cursorIndexOfData1), _cursor.getInt(_cursorIndexOfData2), readText(_cursor, _cursorIndexOfData3), readText(_cursor, _cursorIndexOfData4), _cursor.getInt(_cursorIndexOfData5), _cursor.getInt(_cursorIndexOfData6), _cursor.getDouble(_cursorIndexOfData7));
            } else {
                _tmpData = null;
            }
            return new AuthorMessageModel(readText(_cursor, _cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Keeps one row per chapterId. Writing for a chapterId not yet stored adds a row, and rows for
     * other chapters remain.
     */
    @Override
    public void setComic(final AuthorMessageModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.authorMessageAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public HistoryModel getHistory() {
        // Reads one explore_recently_read row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM explore_recently_read LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // HistoryModel.Data is always built here. A row written with null data or null items
            // reads back as Data holding a null list, never as null data.
            final HistoryModel.Data _tmpData = new HistoryModel.Data(fromJson(_cursor, _cursorIndexOfData0, TYPE_5));
            return new HistoryModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setHistory(final HistoryModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.recentlyReadAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public TopRankLocalCategoryListModel getLibrary() {
        // Ordering by id descending returns the row with the largest id, so when several category
        // lists are stored the highest key wins. With rows 3 and 7 stored, row 7 is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM top_rank_local_categories ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
            final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_itemId");
            final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final TopRankLocalCategoryListModel.Data _tmpData;
            // Any non-NULL value among data_id, data_itemId and data_items is enough to build
            // Data. Only a row with all three NULL gives null data.
            if (!(_cursor.isNull(_cursorIndexOfData0) && _cursor.isNull(_cursorIndexOfData1) && _cursor.isNull(_cursorIndexOfData2))) {
                _tmpData = new TopRankLocalCategoryListModel.Data(readText(_cursor, _cursorIndexOfData0), readText(_cursor, _cursorIndexOfData1), fromJson(_cursor, _cursorIndexOfData2, TYPE_6));
            } else {
                _tmpData = null;
            }
            return new TopRankLocalCategoryListModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * With id 0, the nullif in localCategoriesAdapter leaves the key to the table, so repeated
     * writes with id 0 can add rows rather than replace one. getLibrary then reads whichever row
     * has the largest id. A non-zero id replaces the row with that id.
     */
    @Override
    public void setLibrary(final TopRankLocalCategoryListModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.localCategoriesAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ReportTopicsModel getFavorites() {
        // Reads the report_topics row and rebuilds its topics list from data_topics through
        // TYPE_7.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM report_topics LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_topics");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ReportTopicsModel.Data _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new ReportTopicsModel.Data(fromJson(_cursor, _cursorIndexOfData0, TYPE_7));
            } else {
                _tmpData = null;
            }
            return new ReportTopicsModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setFavorites(final ReportTopicsModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.reportTopicsAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public GiftsModel getSearchResults() {
        // Reads the gifts row and rebuilds its GiftCategory list from data_items through TYPE_8.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gifts LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final GiftsModel.GiftsData _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new GiftsModel.GiftsData(fromJson(_cursor, _cursorIndexOfData0, TYPE_8));
            } else {
                _tmpData = null;
            }
            return new GiftsModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setSearchResults(final GiftsModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.giftsAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public SelectedFrameModel getLastRead() {
        // Reads one selected_frame row and maps its eight data columns onto a FrameItem.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM selected_frame LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_userId");
            final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_eventId");
            final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_eventName");
            final int _cursorIndexOfData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
            final int _cursorIndexOfData4 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_imageUrl");
            final int _cursorIndexOfData5 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_name");
            final int _cursorIndexOfData6 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_isSelect");
            final int _cursorIndexOfData7 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_isUse");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final FrameItem _tmpData;
            // All eight columns must be NULL for the frame to come back null. This includes both
            // flag columns, which the adapter only leaves NULL when data is null.
            if (!(_cursor.isNull(_cursorIndexOfData0) && _cursor.isNull(_cursorIndexOfData1) && _cursor.isNull(_cursorIndexOfData2) && _cursor.isNull(_cursorIndexOfData3) && _cursor.isNull(_cursorIndexOfData4) && _cursor.isNull(_cursorIndexOfData5) && _cursor.isNull(_cursorIndexOfData6) && _cursor.isNull(_cursorIndexOfData7))) {
                // Nullable Integer columns come back through readInteger, so NULL stays null. The
                // two flags use getInt compared with zero, so 1 reads as true and 0 as false.
                _tmpData = new FrameItem(readInteger(_cursor, _cursorIndexOfData0), readInteger(_cursor, _cursorIndexOfData1), readText(_cursor, _cursorIndexOfData2), readInteger(_cursor, _cursorIndexOfData3), readText(_cursor, _cursorIndexOfData4), readText(_cursor, _cursorIndexOfData5), _cursor.getInt(_cursorIndexOfData6) != 0, _cursor.getInt(_cursorIndexOfData7) != 0);
            } else {
                _tmpData = null;
            }
            return new SelectedFrameModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setLastRead(final SelectedFrameModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.selectedFrameAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ItemCollectionModel getDownloads() {
        // Reads one item_collection row with its two JSON columns and six plain columns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM item_collection LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_eventId");
            final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_activities");
            final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_coverImageUrl");
            final int _cursorIndexOfData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_description");
            final int _cursorIndexOfData4 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_eventName");
            final int _cursorIndexOfData5 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_itemImage");
            final int _cursorIndexOfData6 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_rewards");
            final int _cursorIndexOfData7 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_totalItem");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ItemCollectionModel.Data _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0) && _cursor.isNull(_cursorIndexOfData1) && _cursor.isNull(_cursorIndexOfData2) && _cursor.isNull(_cursorIndexOfData3) && _cursor.isNull(_cursorIndexOfData4) && _cursor.isNull(_cursorIndexOfData5) && _cursor.isNull(_cursorIndexOfData6) && _cursor.isNull(_cursorIndexOfData7))) {
                // Both JSON lists go through fromJson with their own tokens, and totalItem goes
                // through readInteger. A NULL activities column gives a null list, while Data
                // itself still exists if any other column holds a value.
                _tmpData = new ItemCollectionModel.Data(readText(_cursor, _cursorIndexOfData0), fromJson(_cursor, _cursorIndexOfData1, TYPE_9), readText(_cursor, _cursorIndexOfData2), readText(_cursor, _cursorIndexOfData3), readText(_cursor, _cursorIndexOfData4), readText(_cursor, _cursorIndexOfData5), fromJson(_cursor, _cursorIndexOfData6, TYPE_10), readInteger(_cursor, _cursorIndexOfData7));
            } else {
                _tmpData = null;
            }
            return new ItemCollectionModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setDownloads(final ItemCollectionModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.itemCollectionAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public EventFrameModel getDiscountInfo() {
        // Reads one event_frame row, whose items are FrameItem entries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_frame LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final EventFrameModel.EventFrameData _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                // TYPE_3 is the FrameItem list token, shared with getConfig, so both frame tables
                // hold the same element class.
                _tmpData = new EventFrameModel.EventFrameData(fromJson(_cursor, _cursorIndexOfData0, TYPE_3));
            } else {
                _tmpData = null;
            }
            return new EventFrameModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setDiscountInfo(final EventFrameModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.eventFrameAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public PGCTopRankWidgetModel findPreferences() {
        // Reads one pgc_top_rank_widget row and rebuilds its topRankItems list from JSON.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pgc_top_rank_widget LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_topRankItems");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final PGCTopRankWidgetModel.Data _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                // Uses TYPE_11, the TopRankItem list token that getSettings also uses for
                // local_top_rank_widget.
                _tmpData = new PGCTopRankWidgetModel.Data(fromJson(_cursor, _cursorIndexOfData0, TYPE_11));
            } else {
                _tmpData = null;
            }
            return new PGCTopRankWidgetModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setPreferences(final PGCTopRankWidgetModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.pgcWidgetAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public FaqListModel getReadingState() {
        // Reads the faq row and rebuilds its FaqItem list through TYPE_12.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM faq LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final FaqListModel.FaqListData _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new FaqListModel.FaqListData(fromJson(_cursor, _cursorIndexOfData0, TYPE_12));
            } else {
                _tmpData = null;
            }
            return new FaqListModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setReadingState(final FaqListModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.faqAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LocalTopRankWidgetModel getSettings() {
        // Reads one local_top_rank_widget row, laid out the same way as pgc_top_rank_widget.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_top_rank_widget LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_topRankItems");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final LocalTopRankWidgetModel.Data _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                // The shared TYPE_11 token gives TopRankItem elements here too, so both widget
                // models hold the same element class.
                _tmpData = new LocalTopRankWidgetModel.Data(fromJson(_cursor, _cursorIndexOfData0, TYPE_11));
            } else {
                _tmpData = null;
            }
            return new LocalTopRankWidgetModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setSettings(final LocalTopRankWidgetModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.localWidgetAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ResponseWrapper getBannerResponse() {
        // Reads one activity_banner row and rebuilds an ActivityItem list through TYPE_13.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activity_banner LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ResponseWrapper.ItemsData _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new ResponseWrapper.ItemsData(fromJson(_cursor, _cursorIndexOfData0, TYPE_13));
            } else {
                _tmpData = null;
            }
            return new ResponseWrapper(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setBannerResponse(final ResponseWrapper model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.activityBannerAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ItemListResponse getActivityBoardResponse() {
        // Reads one activity_board row. It uses the same TYPE_13 token as the banner, wrapped in
        // ItemListResponse.ItemsPayload.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activity_board LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ItemListResponse.ItemsPayload _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new ItemListResponse.ItemsPayload(fromJson(_cursor, _cursorIndexOfData0, TYPE_13));
            } else {
                _tmpData = null;
            }
            return new ItemListResponse(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setActivityBoard(final ItemListResponse model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.activityBoardAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public TopRankPGCCategoryListModel getBannerData() {
        // Like getLibrary, this orders by id descending, so when ids were assigned because a model
        // was written with id 0, the row with the largest id is the one read. With rows 2 and 9,
        // row 9 is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM top_rank_pgc_categories ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
            final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_itemId");
            final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final TopRankPGCCategoryListModel.Data _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0) && _cursor.isNull(_cursorIndexOfData1) && _cursor.isNull(_cursorIndexOfData2))) {
                // The element token is TYPE_6, the same TopRankCategoryItem list used for the
                // local categories.
                _tmpData = new TopRankPGCCategoryListModel.Data(readText(_cursor, _cursorIndexOfData0), readText(_cursor, _cursorIndexOfData1), fromJson(_cursor, _cursorIndexOfData2, TYPE_6));
            } else {
                _tmpData = null;
            }
            return new TopRankPGCCategoryListModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A model with id 0 is written with a NULL id, so the table's key rule decides its id rather
     * than replacing an existing row. getBannerData reads the largest id back.
     */
    @Override
    public void setBannerData(final TopRankPGCCategoryListModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.pgcCategoriesAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ItemListModel getSpecialActivityResponse() {
        // Reads one special_activity row, whose items are ActivityItem entries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM special_activity LIMIT 1", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfData0 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_items");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final ItemListModel.Data _tmpData;
            if (!(_cursor.isNull(_cursorIndexOfData0))) {
                _tmpData = new ItemListModel.Data(fromJson(_cursor, _cursorIndexOfData0, TYPE_13));
            } else {
                _tmpData = null;
            }
            return new ItemListModel(_cursor.getInt(_cursorIndexOfKey), readText(_cursor, _cursorIndexOfApiVersion), _tmpData);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same transaction pattern as every other setter, so a failed insert leaves the
     * stored special_activity row as it was.
     */
    @Override
    public void setSpecialActivityResponse(final ItemListModel model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.specialActivityAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Null-aware text bind: a null value writes NULL, and anything else goes through bindString.
     * Every nullable text field and every toJson result is written through here.
     */
    private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Keeps nullable Integer fields nullable in the table. Passing a null Integer straight to
     * bindLong would unbox it and throw a NullPointerException.
     */
    private static void bindInteger(final SupportSQLiteStatement statement, final int index, final Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Checks isNull before getString, so a NULL column always reads as null and text round-trips
     * exactly through bindText.
     */
    private static String readText(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Checks isNull first because getInt cannot express NULL. A NULL column reads as null, and a
     * stored 5 reads as 5.
     */
    private static Integer readInteger(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * Serializes any list with the shared Gson. A null list stays null and is stored as NULL,
     * while an empty list becomes "[]", so the two stay distinct after a round trip.
     */
    private static String toJson(final Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    /**
     * T is inferred from what the caller expects, while the token decides the element class that
     * is actually built at run time. If the two disagree the call still compiles, and the mismatch
     * only shows as a ClassCastException when list elements are used.
     */
    private static <T> T fromJson(final Cursor cursor, final int index, final Type type) {
        return cursor.isNull(index) ? null : GSON.<T>fromJson(cursor.getString(index), type);
    }

    /**
     * No converter has to be provided to the database builder: the list columns are converted here.
     */
    public static List<Class<?>> getTypeConverters() {
        // Returns an immutable empty list, so there are no type converter classes to register.
        return Collections.emptyList();
    }
}
