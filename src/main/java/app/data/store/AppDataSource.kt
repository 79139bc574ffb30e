package app.data.store

import app.model2.EventFrameModel
import app.model2.FaqListModel
import app.model2.GiftsModel
import app.model2.ItemCollectionModel
import app.model2.ItemListModel
import app.model2.ItemListResponse
import app.model2.LocalTopRankWidgetModel
import app.model2.ReportTopicsModel
import app.model2.ResponseWrapper
import app.model2.SelectedFrameModel
import app.model2.TopRankLocalCategoryListModel
import app.model2.TopRankPGCCategoryListModel
import app.model2.TutorialListModel
import app.model2.UserFrameModel
import app.model2.AuthorMessageModel
import app.model2.PGCTopRankWidgetModel
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import explore.ExploreMenuModel

/**
 * Getter and setter pairs for cached app models. Several getters return types whose names differ
 * from the method names, so callers must go by the declared types.
 */
interface AppDataSource {
    fun getSession(): TutorialListModel

    fun setSession(session: TutorialListModel)

    fun getProfile(): ExploreMenuModel

    fun setProfile(profile: ExploreMenuModel)

    fun getConfig(): UserFrameModel

    fun setConfig(config: UserFrameModel)

    fun getCoreExpo(): CoreExpo

    fun setCoreExpo(coreExpo: CoreExpo)

    /**
     * Looked up by comic id, while setComic takes a whole model.
     */
    fun findComic(comicId: String): AuthorMessageModel

    fun setComic(comic: AuthorMessageModel)

    fun getHistory(): HistoryModel

    fun setHistory(history: HistoryModel)

    fun getLibrary(): TopRankLocalCategoryListModel

    fun setLibrary(library: TopRankLocalCategoryListModel)

    fun getFavorites(): ReportTopicsModel

    fun setFavorites(favorites: ReportTopicsModel)

    fun getSearchResults(): GiftsModel

    fun setSearchResults(searchResults: GiftsModel)

    fun getLastRead(): SelectedFrameModel

    fun setLastRead(lastRead: SelectedFrameModel)

    fun getDownloads(): ItemCollectionModel

    fun setDownloads(downloads: ItemCollectionModel)

    fun getDiscountInfo(): EventFrameModel

    fun setDiscountInfo(discountInfo: EventFrameModel)

    fun findPreferences(): PGCTopRankWidgetModel

    fun setPreferences(preferences: PGCTopRankWidgetModel)

    fun getReadingState(): FaqListModel

    fun setReadingState(faq: FaqListModel)

    fun getSettings(): LocalTopRankWidgetModel

    fun setSettings(settings: LocalTopRankWidgetModel)

    fun getBannerResponse(): ResponseWrapper

    fun setBannerResponse(model: ResponseWrapper)

    /**
     * The setter for this value is named setActivityBoard, not setActivityBoardResponse.
     */
    fun getActivityBoardResponse(): ItemListResponse


    fun setActivityBoard(setActivityBoardResponse: ItemListResponse)

    fun getBannerData(): TopRankPGCCategoryListModel

    fun setBannerData(banner: TopRankPGCCategoryListModel)


    fun getSpecialActivityResponse(): ItemListModel

    fun setSpecialActivityResponse(model: ItemListModel)
}
