package com.melnevex.ookbeecomics.android.repository.comic

import android.content.Context
import app.api3.TeltaNix
import app.util.Helper
import com.melnevex.ookbeecomics.android.models.ComicCategories.CategoryList
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionGroupsModel
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.CoreWidgetHome
import com.melnevex.ookbeecomics.android.models.newsfeed.FeedNewsModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationsListModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreComicWidget
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Wraps TeltaNix and picks the mature or regular endpoint for each call from one flag, so callers
 * never choose the variant themselves.
 */
class ComicRepository(
        val context: Context,
        private val comicService: TeltaNix
) {
    /**
     * Read once from Helper on first use and kept for the repository's lifetime, so a change to
     * the mature setting reaches calls only through a new repository instance.
     */
    val isMature by lazy {
        Helper.isMature(context)
    }

    fun getCollectionGroups(page: Int, limit: Int): Single<CollectionGroupsModel> {
        return comicService.getCollectionGroups(page, limit)
    }

    /**
     * Mature mode switches to a separate collection-items endpoint; the collection ID is passed
     * through unchanged either way.
     */
    fun getCollectionItems(collectionId: String): Single<CollectionItemsModel> {
        if (isMature) {
            return comicService.getMatureCollectionItems(collectionId)
        }
        return comicService.getCollectionItems(collectionId)
    }

    fun loadAllFeed(page: Int, limit: Int): Single<FeedNewsModel> {
        return comicService.getNewsfeedAll(page, limit)
    }

    /**
     * Both variants send the app code from AppConfig, which depends on Huawei services being
     * available, not on the mature flag.
     */
    fun getExpo(): Single<CoreExpo> {
        return if (isMature) {
            comicService.getMatureExplore(AppConfig.getAppCode())
        } else {
            comicService.getExplore(AppConfig.getAppCode())
        }
    }

    fun getCategories(): Single<CategoryList> {
        return comicService.getCategoryList()
    }

    fun getHomeWidgets(): Single<CoreWidgetHome> {
        return comicService.getExploreMenu()
    }

    fun loadMyFeed(userId: String, page: Int, limit: Int): Single<FeedNewsModel> {
        return comicService.getUserNewsfeed(userId, page, limit)
    }

    fun getNotifications(userId: String, page: Int, limit: Int): Single<NotificationsListModel> {
        return comicService.getNotifications(userId, page, limit)
    }

    /**
     * The six period widget methods share one rule: mature mode swaps in the mature endpoint with
     * the same period, status, page and limit. Unlike the other methods, they return Observable rather
     * than Single.
     */
    fun getPeriodWidget(periodType: String, page: Int, limit: Int): Observable<CoreListWidgetModel> {
        return if (isMature) {
            comicService.getMatureCoinsWidgetByPeriod(periodType, page, limit)
        } else {
            comicService.getCoinsWidgetByPeriod(periodType, page, limit)
        }
    }

    fun getPeriodStatusWidget(periodType: String, status: String, page: Int, limit: Int): Observable<CoreListWidgetModel> {
        return if (isMature) {
            comicService.getMatureCoinsWidget(periodType, status, page, limit)
        } else {
            comicService.getCoinsWidget(periodType, status, page, limit)
        }
    }

    fun getPeriodRankWidget(periodType: String, page: Int, limit: Int): Observable<CoreListWidgetModel> = if (
            isMature
    ) {
        comicService.getMatureNationalityWidget(periodType, page, limit)
    } else {
        comicService.getNationalityWidget(periodType, page, limit)
    }

    /**
     * In mature mode this calls getMatureNationalityWidgetByStatus, while the regular branch calls
     * getNationalityWidget; the two names pair differently from those in getPeriodRankWidget.
     */
    fun getPeriodRankStatusWidget(periodType: String, status: String, page: Int, limit: Int): Observable<CoreListWidgetModel> {
        return if (isMature) {
            comicService.getMatureNationalityWidgetByStatus(periodType, status, page, limit)
        } else {
            comicService.getNationalityWidget(periodType, status, page, limit)
        }
    }

    fun getPeriodSeriesWidget(periodType: String, page: Int, limit: Int): Observable<CoreListWidgetModel> {
        return if (isMature) {
            comicService.getMatureViewsWidgetByPeriod(periodType, page, limit)
        } else {
            comicService.getViewsWidgetByPeriod(periodType, page, limit)
        }
    }

    fun getPeriodSeriesStatusWidget(periodType: String, status: String, page: Int, limit: Int): Observable<CoreListWidgetModel> {
        return if (isMature) {
            comicService.getMatureViewsWidget(periodType, status, page, limit)
        } else {
            comicService.getViewsWidget(periodType, status, page, limit)
        }
    }

    fun getFeaturedCategories(): Single<CategoryList> {
        return comicService.getSubcategories1()
    }

    fun getPopularCategories(): Single<CategoryList> {
        return comicService.getSubcategories2()
    }

    /**
     * This always calls the mature endpoint, whatever isMature holds.
     */
    fun getExpoList(): Single<CoreExpo> {
        return comicService.getMatureWeclub(AppConfig.getAppCode())
    }

    fun getHomeWidgetsV2(): Single<CoreWidgetHome> {
        return comicService.getWeclubMenu()
    }

    fun getNewHomeWidgets(): Single<CoreWidgetHome> {
        return comicService.getWeclubMenu01()
    }

    /**
     * The branch is written as a negation, so the regular endpoint is the first branch here, the
     * opposite order from the other methods.
     */
    fun getComicWidget(appCode: String, page: Int, limit: Int): Single<CoreComicWidget> {
        return if (!isMature) {
            comicService.getWeeklyItems(appCode, page, limit)
        } else {
            comicService.getMatureWeeklyItems(appCode, page, limit)
        }
    }

}
