package app.api

import app.model.AuthenticationBannerModel
import app.model.BanWordsModel
import app.model.BaseDataResponseModel
import app.model.CategoryItem
import app.model.ApiResponse
import app.model.IllustrationListModel
import app.model.RankingComicListModel
import app.model.YoutubeInitialPlaylist
import app.model.YoutubePlaylistItem
import app.model2.TopRankLocalCategoryListModel
import app.model2.TopRankPGCCategoryListModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import explore.ExploreMenuModel
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExploreApi {
    @GET("app/COMICS_102/explore/menu")
    fun getExploreMenu(): Observable<ExploreMenuModel>

    /**
     * This is a suspend variant on a separate menu01 path, not the same request as getExploreMenu.
     */
    @GET("app/COMICS_102/explore/menu01")
    suspend fun getExploreMenu01(): Response<ExploreMenuModel>

    /**
     * Unlike most explore paths, this one takes the app code from the caller and is paged by start
     * and length.
     */
    @GET("mature/home/{appCode}")
    fun getMatureHome(@Path("appCode") appCode: String, @Query("start") start: Int, @Query("length") length: Int): Observable<CoreExpo>

    @GET("illustrations/{illustrationId}")
    fun getIllustration(@Path("illustrationId") illustrationId: String): Single<ApiResponse>

    /**
     * Both filter and path are inserted as raw path segments, so neither may contain a slash.
     */
    @GET("illustrations/widgets/{filter}/{path}")
    fun getIllustrationWidgets(@Path("filter") filter: String, @Path("path") path: String, @Query("start") start: Int, @Query("length") length: Int): Single<IllustrationListModel>

    @GET("illustrations/widgets/views/{filter}")
    fun getIllustrationWidgetViews(@Path("filter") filter: String, @Query("start") start: Int, @Query("length") length: Int): Single<IllustrationListModel>

    @GET("ranking/mature/{period}/{category}")
    fun getMatureRanking(@Path("period") period: String, @Path("category") category: String): Single<RankingComicListModel>

    /**
     * This matches getMatureRanking with an extra local segment, and both take the period and
     * category as path segments.
     */
    @GET("ranking/mature/local/{period}/{category}")
    fun getLocalMatureRanking(@Path("period") period: String, @Path("category") category: String): Single<RankingComicListModel>

    /**
     * The paging is fixed in the path at start 0 and length 6, so this call only ever asks for the
     * first six items.
     */
    @GET("users/{userId}/ownership/illustrations?start=0&length=6")
    fun getUserIllustrationOwnership(@Path("userId") userId: String): Single<IllustrationListModel>

    /**
     * The paging is fixed at the first 100 contests; anything beyond that is never requested.
     */
    @GET("contests?start=0&length=100")
    fun getContests(): Single<ContestListModel>

    @GET("categories/comics")
    fun getComicCategories(): Single<BaseDataResponseModel<ArrayList<CategoryItem>>>

    /**
     * The two ranking category calls return different model types, PGC and local.
     */
    @GET("categories/comicsranking")
    fun getComicsRanking(): Observable<TopRankPGCCategoryListModel>

    @GET("categories/comicsrankinglocal")
    fun getComicsRankingLocal(): Observable<TopRankLocalCategoryListModel>

    @GET("categories/subcate1")
    fun getSubCategories1(): Single<BaseDataResponseModel<ArrayList<CategoryItem>>>

    @GET("categories/subcate2")
    fun getSubCategories2(): Single<BaseDataResponseModel<ArrayList<CategoryItem>>>

    /**
     * The login banner is fetched from a suspend function and must be called from a coroutine.
     */
    @GET("app/COMICS_102/loginBanner")
    suspend fun getLoginBanner(): Response<AuthenticationBannerModel>

    @GET("youtube/PlaylistItems")
    fun getYoutubePlaylistItems(@Query("start") start: Int, @Query("length") length: Int): Observable<BaseDataResponseModel<ArrayList<YoutubePlaylistItem>>>

    /**
     * This search menu path uses youtubePlaylist, while the items call above uses youtube.
     */
    @GET("youtubePlaylist/search_menu")
    fun getYoutubePlaylistSearchMenu(): Observable<BaseDataResponseModel<ArrayList<YoutubeInitialPlaylist>>>

    /**
     * eventType is a path segment, while start and length page the widget list.
     */
    @GET("luckydraw/widgets/{eventType}")
    fun getLuckyDrawWidgets(@Path("eventType") eventType: String, @Query("start") start: Int, @Query("length") length: Int): Single<BaseDataResponseModel<ArrayList<LuckyDrawItem>>>

    /**
     * Only the length of 1000 is fixed in the path, so this call never asks for more than 1000 ban
     * words in one request.
     */
    @GET("ban-word?length=1000")
    fun getBanWords(): Observable<BaseDataResponseModel<ArrayList<BanWordsModel>>>
}
