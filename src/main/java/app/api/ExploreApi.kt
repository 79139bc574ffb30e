package app.api

import app.model.AuthenticationBannerModel
import app.model.BanWordsModel
import app.model.BaseDataResponseModel
import app.model.CategoryItem
import model.IllustrationDetailModel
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
import hn.g_2
import hn.k_2
import java.util.ArrayList
import wp.r_2
import zp.f_2
import zp.s_2
import zp.t_2

interface ExploreApi {
    @f_2("app/COMICS_102/explore/menu")
    fun getExploreMenu(): g_2<ExploreMenuModel>

    /**
     * This is a suspend variant on a separate menu01 path, not the same request as getExploreMenu.
     */
    @f_2("app/COMICS_102/explore/menu01")
    suspend fun getExploreMenu01(): r_2<ExploreMenuModel>

    /**
     * Unlike most explore paths, this one takes the app code from the caller and is paged by start
     * and length.
     */
    @f_2("mature/home/{appCode}")
    fun getMatureHome(@s_2("appCode") appCode: String, @t_2("start") start: Int, @t_2("length") length: Int): g_2<CoreExpo>

    @f_2("illustrations/{illustrationId}")
    fun getIllustration(@s_2("illustrationId") illustrationId: String): k_2<IllustrationDetailModel>

    /**
     * Both filter and path are inserted as raw path segments, so neither may contain a slash.
     */
    @f_2("illustrations/widgets/{filter}/{path}")
    fun getIllustrationWidgets(@s_2("filter") filter: String, @s_2("path") path: String, @t_2("start") start: Int, @t_2("length") length: Int): k_2<IllustrationListModel>

    @f_2("illustrations/widgets/views/{filter}")
    fun getIllustrationWidgetViews(@s_2("filter") filter: String, @t_2("start") start: Int, @t_2("length") length: Int): k_2<IllustrationListModel>

    @f_2("ranking/mature/{period}/{category}")
    fun getMatureRanking(@s_2("period") period: String, @s_2("category") category: String): k_2<RankingComicListModel>

    /**
     * This matches getMatureRanking with an extra local segment, and both take the period and
     * category as path segments.
     */
    @f_2("ranking/mature/local/{period}/{category}")
    fun getLocalMatureRanking(@s_2("period") period: String, @s_2("category") category: String): k_2<RankingComicListModel>

    /**
     * The paging is fixed in the path at start 0 and length 6, so this call only ever asks for the
     * first six items.
     */
    @f_2("users/{userId}/ownership/illustrations?start=0&length=6")
    fun getUserIllustrationOwnership(@s_2("userId") userId: String): k_2<IllustrationListModel>

    /**
     * The paging is fixed at the first 100 contests; anything beyond that is never requested.
     */
    @f_2("contests?start=0&length=100")
    fun getContests(): k_2<ContestListModel>

    @f_2("categories/comics")
    fun getComicCategories(): k_2<BaseDataResponseModel<ArrayList<CategoryItem>>>

    /**
     * The two ranking category calls return different model types, PGC and local.
     */
    @f_2("categories/comicsranking")
    fun getComicsRanking(): g_2<TopRankPGCCategoryListModel>

    @f_2("categories/comicsrankinglocal")
    fun getComicsRankingLocal(): g_2<TopRankLocalCategoryListModel>

    @f_2("categories/subcate1")
    fun getSubCategories1(): k_2<BaseDataResponseModel<ArrayList<CategoryItem>>>

    @f_2("categories/subcate2")
    fun getSubCategories2(): k_2<BaseDataResponseModel<ArrayList<CategoryItem>>>

    /**
     * The login banner is fetched from a suspend function and must be called from a coroutine.
     */
    @f_2("app/COMICS_102/loginBanner")
    suspend fun getLoginBanner(): r_2<AuthenticationBannerModel>

    @f_2("youtube/PlaylistItems")
    fun getYoutubePlaylistItems(@t_2("start") start: Int, @t_2("length") length: Int): k_2<BaseDataResponseModel<ArrayList<YoutubePlaylistItem>>>

    /**
     * This search menu path uses youtubePlaylist, while the items call above uses youtube.
     */
    @f_2("youtubePlaylist/search_menu")
    fun getYoutubePlaylistSearchMenu(): k_2<BaseDataResponseModel<ArrayList<YoutubeInitialPlaylist>>>

    /**
     * eventType is a path segment, while start and length page the widget list.
     */
    @f_2("luckydraw/widgets/{eventType}")
    fun getLuckyDrawWidgets(@s_2("eventType") eventType: String, @t_2("start") start: Int, @t_2("length") length: Int): k_2<BaseDataResponseModel<ArrayList<LuckyDrawItem>>>

    /**
     * Only the length of 1000 is fixed in the path, so this call never asks for more than 1000 ban
     * words in one request.
     */
    @f_2("ban-word?length=1000")
    fun getBanWords(): k_2<BaseDataResponseModel<ArrayList<BanWordsModel>>>
}
