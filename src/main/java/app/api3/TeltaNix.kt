package app.api3

import com.melnevex.ookbeecomics.android.models.ComicCategories.CategoryList
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionGroupsModel
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel
import com.melnevex.ookbeecomics.android.models.announcement.FirstAnnouncementModel
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.CoreWidgetHome
import com.melnevex.ookbeecomics.android.models.home.PreferencesComicModel
import com.melnevex.ookbeecomics.android.models.home.RelatedComicModel
import com.melnevex.ookbeecomics.android.models.newsfeed.FeedNewsModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationsListModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreComicDetailModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreComicWidget
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreDiscountInfo
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel

import hn.g_2
import hn.k_2

import wp.b_2

import zp.f_2
import zp.p_2
import zp.s_2
import zp.t_2

/**
 * Each path is resolved against a base URL configured outside this interface. Mature endpoints
 * mirror their general ones under a "mature/" prefix with the same parameters, so a change to one
 * usually belongs in both.
 */
interface TeltaNix {

    @f_2("categories/comics")
    fun getCategoryList(): k_2<CategoryList>

    @f_2("categories/subcate1")
    fun getSubcategories1(): k_2<CategoryList>

    @f_2("categories/subcate2")
    fun getSubcategories2(): k_2<CategoryList>

    /**
     * app_code goes into the path as given, so it must not contain a slash.
     */
    @f_2("home/{app_code}/explore")
    fun getExplore(@s_2("app_code") app_code: String): k_2<CoreExpo>

    @f_2("app/{app_code}/firstAnnouncement")
    fun getFirstAnnouncement(
        @s_2("app_code") app_code: String
    ): k_2<FirstAnnouncementModel>

    /**
     * userId comes before the comic segment here, unlike the "users/{userId}" form used for
     * newsfeed and notifications.
     */
    @f_2("{userId}/comic/{comicId}")
    fun getComicDetail(
        @s_2("userId") userId: String,
        @s_2("comicId") comicId: String
    ): k_2<CoreComicDetailModel>

    @f_2("comics/collection/{collectionId}")
    fun getCollectionItems(
        @s_2("collectionId") collectionId: String
    ): k_2<CollectionItemsModel>

    @f_2("mature/comics/collection/{collectionId}")
    fun getMatureCollectionItems(
        @s_2("collectionId") collectionId: String
    ): k_2<CollectionItemsModel>

    /**
     * start and length are paging query parameters, as in every paged call below.
     */
    @f_2("comics/collectionWidget/all")
    fun getCollectionGroups(
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<CollectionGroupsModel>

    /**
     * period is a path segment, so its allowed values are whatever the server accepts there;
     * nothing here checks them.
     */
    @f_2("comics/widgets/views/{period}")
    fun getViewsWidgetByPeriod(
        @s_2("period") period: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("comics/widgets/coins/{period}")
    fun getCoinsWidgetByPeriod(
        @s_2("period") period: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("comics/widgets/views/{period}/{status}")
    fun getViewsWidget(
        @s_2("period") period: String,
        @s_2("status") status: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("comics/widgets/coins/{period}/{status}")
    fun getCoinsWidget(
        @s_2("period") period: String,
        @s_2("status") status: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    /**
     * The nationality segment is fixed at 1 in the path, so another nationality needs a new
     * method.
     */
    @f_2("comics/widgets/nationality/1/views/{period}/{status}")
    fun getNationalityWidget(
        @s_2("period") period: String,
        @s_2("status") status: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    /**
     * This returns a different wrapper type from the other widget calls, so callers cannot treat
     * its result the same way.
     */
    @f_2("comics/widget/ranking/{sortBy}")
    fun getRankingWidget(
        @s_2("sortBy") sortBy: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): b_2<CoreListWidgetModel>

    /**
     * This overloads getNationalityWidget above with no status segment, so which path is hit
     * depends only on whether a status argument is passed.
     */
    @f_2("comics/widgets/nationality/1/views/{period}")
    fun getNationalityWidget(
        @s_2("period") period: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("mature/comics/widgets/nationality/1/views/{period}")
    fun getMatureNationalityWidget(
        @s_2("period") period: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("mature/comics/widgets/views/{period}")
    fun getMatureViewsWidgetByPeriod(
        @s_2("period") period: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("mature/comics/widgets/coins/{period}")
    fun getMatureCoinsWidgetByPeriod(
        @s_2("period") period: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("mature/comics/widgets/views/{period}/{status}")
    fun getMatureViewsWidget(
        @s_2("period") period: String,
        @s_2("status") status: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("mature/comics/widgets/coins/{period}/{status}")
    fun getMatureCoinsWidget(
        @s_2("period") period: String,
        @s_2("status") status: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    /**
     * This is the mature counterpart of the status overload of getNationalityWidget, renamed
     * because its parameters match getMatureNationalityWidget apart from status.
     */
    @f_2("mature/comics/widgets/nationality/1/views/{period}/{status}")
    fun getMatureNationalityWidgetByStatus(
        @s_2("period") period: String,
        @s_2("status") status: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): g_2<CoreListWidgetModel>

    @f_2("{userId}/comic/{comicId}/likestatus")
    fun getLikeStatus(
        @s_2("userId") userId: String,
        @s_2("comicId") comicId: String
    ): k_2<CoreLikeStatusModel>

    /**
     * This is the only call here with the p_2 annotation instead of f_2; the other calls use f_2.
     */
    @p_2("{userId}/comic/{comicId}/unlike")
    fun unlikeComic(
        @s_2("userId") userId: String,
        @s_2("comicId") comicId: String
    ): b_2<CoreBooleanModel>

    /**
     * The app code is fixed as COMICS_102 in this path instead of being a parameter like app_code
     * elsewhere.
     */
    @f_2("{userId}/app/COMICS_102/comic/{comicId}/purchase/price/all")
    fun getDiscountInfo(
        @s_2("userId") userId: String,
        @s_2("comicId") comicId: String
    ): k_2<CoreDiscountInfo>

    /**
     * This uses the same fixed app code, with a chaptercoin segment that returns the same model as
     * getDiscountInfo.
     */
    @f_2("{userId}/app/COMICS_102/comic/{comicId}/purchase/price/chaptercoin/all")
    fun getChapterCoinDiscountInfo(
        @s_2("userId") userId: String,
        @s_2("comicId") comicId: String
    ): k_2<CoreDiscountInfo>

    @f_2("comics/weekly/{appCode}/items")
    fun getWeeklyItems(
        @s_2("appCode") appCode: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<CoreComicWidget>

    @f_2("mature/comics/weekly/{appCode}/items")
    fun getMatureWeeklyItems(
        @s_2("appCode") appCode: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<CoreComicWidget>

    @f_2("{userId}/comic/recommend/related/userpreference")
    fun getUserPreferenceComics(
        @s_2("userId") userId: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<PreferencesComicModel>

    /**
     * categoryId is a path segment here, not a query value.
     */
    @f_2("wecreate/mature/genre/{categoryId}")
    fun getGenreComics(
        @s_2("categoryId") categoryId: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<CoreListWidgetModel>

    /**
     * menu and menu01 are separate fixed endpoints with the same model, so they are not paged
     * versions of each other.
     */
    @f_2("app/COMICS_102/weclub/menu")
    fun getWeclubMenu(): k_2<CoreWidgetHome>

    @f_2("mature/home/{app_code}/weclub")
    fun getMatureWeclub(@s_2("app_code") app_code: String): k_2<CoreExpo>

    @f_2("app/COMICS_102/weclub/menu01")
    fun getWeclubMenu01(): k_2<CoreWidgetHome>

    @f_2("app/COMICS_102/explore/menu")
    fun getExploreMenu(): k_2<CoreWidgetHome>

    @f_2("mature/home/{app_code}/explore")
    fun getMatureExplore(@s_2("app_code") app_code: String): k_2<CoreExpo>

    /**
     * Paging is fixed in the path string at start=0 and length=6. Callers cannot page, and every
     * request gets at most the first six items the server returns.
     */
    @f_2("{userId}/comic/recommend/related?start=0&length=6")
    fun getRecommendedRelated(
        @s_2("userId") userId: String
    ): k_2<RelatedComicModel>

    /**
     * This uses the same fixed first-six paging, but returns a collection model instead of
     * RelatedComicModel.
     */
    @f_2("{userId}/comic/{comicId}/recommend/related?start=0&length=6")
    fun getRelatedComics(
        @s_2("userId") userId: String,
        @s_2("comicId") comicId: String
    ): g_2<CollectionItemsModel>

    @f_2("users/{userId}/newsfeed")
    fun getUserNewsfeed(
        @s_2("userId") userId: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<FeedNewsModel>

    /**
     * newsfeed/all needs no user, unlike getUserNewsfeed.
     */
    @f_2("newsfeed/all")
    fun getNewsfeedAll(
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<FeedNewsModel>

    @f_2("users/{userId}/notifications")
    fun getNotifications(
        @s_2("userId") userId: String,
        @t_2("start") start: Int,
        @t_2("length") length: Int
    ): k_2<NotificationsListModel>
}
