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

import app.model.BaseDataResponseModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each path is resolved against a base URL configured outside this interface. Mature endpoints
 * mirror their general ones under a "mature/" prefix with the same parameters, so a change to one
 * usually belongs in both.
 */
interface TeltaNix {

    @GET("categories/comics")
    fun getCategoryList(): Single<CategoryList>

    @GET("categories/subcate1")
    fun getSubcategories1(): Single<CategoryList>

    @GET("categories/subcate2")
    fun getSubcategories2(): Single<CategoryList>

    /**
     * app_code goes into the path as given, so it must not contain a slash.
     */
    @GET("home/{app_code}/explore")
    fun getExplore(@Path("app_code") app_code: String): Single<CoreExpo>

    @GET("app/{app_code}/firstAnnouncement")
    fun getFirstAnnouncement(
        @Path("app_code") app_code: String
    ): Single<FirstAnnouncementModel>

    /**
     * userId comes before the comic segment here, unlike the "users/{userId}" form used for
     * newsfeed and notifications.
     */
    @GET("{userId}/comic/{comicId}")
    fun getComicDetail(
        @Path("userId") userId: String,
        @Path("comicId") comicId: String
    ): Single<CoreComicDetailModel>

    @GET("comics/collection/{collectionId}")
    fun getCollectionItems(
        @Path("collectionId") collectionId: String
    ): Single<CollectionItemsModel>

    @GET("comics/collection/{collectionId}")
    suspend fun getCollection(
        @Path("collectionId") collectionId: String
    ): Response<BaseDataResponseModel<ArrayList<ContentItem>?>>

    @GET("mature/comics/collection/{collectionId}")
    fun getMatureCollectionItems(
        @Path("collectionId") collectionId: String
    ): Single<CollectionItemsModel>

    /**
     * start and length are paging query parameters, as in every paged call below.
     */
    @GET("comics/collectionWidget/all")
    fun getCollectionGroups(
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<CollectionGroupsModel>

    /**
     * period is a path segment, so its allowed values are whatever the server accepts there;
     * nothing here checks them.
     */
    @GET("comics/widgets/views/{period}")
    fun getViewsWidgetByPeriod(
        @Path("period") period: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("comics/widgets/coins/{period}")
    fun getCoinsWidgetByPeriod(
        @Path("period") period: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("comics/widgets/views/{period}/{status}")
    fun getViewsWidget(
        @Path("period") period: String,
        @Path("status") status: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("comics/widgets/coins/{period}/{status}")
    fun getCoinsWidget(
        @Path("period") period: String,
        @Path("status") status: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    /**
     * The nationality segment is fixed at 1 in the path, so another nationality needs a new
     * method.
     */
    @GET("comics/widgets/nationality/1/views/{period}/{status}")
    fun getNationalityWidget(
        @Path("period") period: String,
        @Path("status") status: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    /**
     * This returns a different wrapper type from the other widget calls, so callers cannot treat
     * its result the same way.
     */
    @GET("comics/widget/ranking/{sortBy}")
    fun getRankingWidget(
        @Path("sortBy") sortBy: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Call<CoreListWidgetModel>

    /**
     * This overloads getNationalityWidget above with no status segment, so which path is hit
     * depends only on whether a status argument is passed.
     */
    @GET("comics/widgets/nationality/1/views/{period}")
    fun getNationalityWidget(
        @Path("period") period: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("mature/comics/widgets/nationality/1/views/{period}")
    fun getMatureNationalityWidget(
        @Path("period") period: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("mature/comics/widgets/views/{period}")
    fun getMatureViewsWidgetByPeriod(
        @Path("period") period: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("mature/comics/widgets/coins/{period}")
    fun getMatureCoinsWidgetByPeriod(
        @Path("period") period: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("mature/comics/widgets/views/{period}/{status}")
    fun getMatureViewsWidget(
        @Path("period") period: String,
        @Path("status") status: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("mature/comics/widgets/coins/{period}/{status}")
    fun getMatureCoinsWidget(
        @Path("period") period: String,
        @Path("status") status: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    /**
     * This is the mature counterpart of the status overload of getNationalityWidget, renamed
     * because its parameters match getMatureNationalityWidget apart from status.
     */
    @GET("mature/comics/widgets/nationality/1/views/{period}/{status}")
    fun getMatureNationalityWidgetByStatus(
        @Path("period") period: String,
        @Path("status") status: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Observable<CoreListWidgetModel>

    @GET("{userId}/comic/{comicId}/likestatus")
    fun getLikeStatus(
        @Path("userId") userId: String,
        @Path("comicId") comicId: String
    ): Single<CoreLikeStatusModel>

    /**
     * This is the only call here with the PUT annotation instead of GET; the other calls use GET.
     */
    @PUT("{userId}/comic/{comicId}/unlike")
    fun unlikeComic(
        @Path("userId") userId: String,
        @Path("comicId") comicId: String
    ): Call<CoreBooleanModel>

    /**
     * The app code is fixed as COMICS_102 in this path instead of being a parameter like app_code
     * elsewhere.
     */
    @GET("{userId}/app/COMICS_102/comic/{comicId}/purchase/price/all")
    fun getDiscountInfo(
        @Path("userId") userId: String,
        @Path("comicId") comicId: String
    ): Single<CoreDiscountInfo>

    /**
     * This uses the same fixed app code, with a chaptercoin segment that returns the same model as
     * getDiscountInfo.
     */
    @GET("{userId}/app/COMICS_102/comic/{comicId}/purchase/price/chaptercoin/all")
    fun getChapterCoinDiscountInfo(
        @Path("userId") userId: String,
        @Path("comicId") comicId: String
    ): Single<CoreDiscountInfo>

    @GET("comics/weekly/{appCode}/items")
    fun getWeeklyItems(
        @Path("appCode") appCode: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<CoreComicWidget>

    @GET("mature/comics/weekly/{appCode}/items")
    fun getMatureWeeklyItems(
        @Path("appCode") appCode: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<CoreComicWidget>

    @GET("{userId}/comic/recommend/related/userpreference")
    fun getUserPreferenceComics(
        @Path("userId") userId: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<PreferencesComicModel>

    /**
     * categoryId is a path segment here, not a query value.
     */
    @GET("wecreate/mature/genre/{categoryId}")
    fun getGenreComics(
        @Path("categoryId") categoryId: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<CoreListWidgetModel>

    /**
     * menu and menu01 are separate fixed endpoints with the same model, so they are not paged
     * versions of each other.
     */
    @GET("app/COMICS_102/weclub/menu")
    fun getWeclubMenu(): Single<CoreWidgetHome>

    @GET("mature/home/{app_code}/weclub")
    fun getMatureWeclub(@Path("app_code") app_code: String): Single<CoreExpo>

    @GET("app/COMICS_102/weclub/menu01")
    fun getWeclubMenu01(): Single<CoreWidgetHome>

    @GET("app/COMICS_102/explore/menu")
    fun getExploreMenu(): Single<CoreWidgetHome>

    @GET("mature/home/{app_code}/explore")
    fun getMatureExplore(@Path("app_code") app_code: String): Single<CoreExpo>

    /**
     * Paging is fixed in the path string at start=0 and length=6. Callers cannot page, and every
     * request gets at most the first six items the server returns.
     */
    @GET("{userId}/comic/recommend/related?start=0&length=6")
    fun getRecommendedRelated(
        @Path("userId") userId: String
    ): Single<RelatedComicModel>

    /**
     * This uses the same fixed first-six paging, but returns a collection model instead of
     * RelatedComicModel.
     */
    @GET("{userId}/comic/{comicId}/recommend/related?start=0&length=6")
    fun getRelatedComics(
        @Path("userId") userId: String,
        @Path("comicId") comicId: String
    ): Observable<CollectionItemsModel>

    @GET("users/{userId}/newsfeed")
    fun getUserNewsfeed(
        @Path("userId") userId: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<FeedNewsModel>

    /**
     * newsfeed/all needs no user, unlike getUserNewsfeed.
     */
    @GET("newsfeed/all")
    fun getNewsfeedAll(
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<FeedNewsModel>

    @GET("users/{userId}/notifications")
    fun getNotifications(
        @Path("userId") userId: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<NotificationsListModel>
}
