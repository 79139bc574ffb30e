package app.comic.data

import app.model.RankingComicListModel
import app.model2.LocalTopRankWidgetModel
import app.model2.PgcTopRankWidgetModel
import app.model2.TopRankLocalCategoryListModel
import app.model2.TopRankPGCCategoryListModel
import app.misc.UserSession
import com.melnevex.ookbeecomics.android.OBComicApplication
import app.api.MongoRestApi
import app.api.UserApi
import hn.g_2
import hn.k_2

/**
 * Chooses between endpoints for the logged-in and the anonymous user.
 */
class RemoteDataSource(
        private val mongoRestApi: MongoRestApi,
        private val userApi: UserApi,
        private val config : UserSession) {

    fun fetchCategories() : g_2<TopRankLocalCategoryListModel> {
        return mongoRestApi.getService().topRankCategories
    }

    fun fetchWidget(userId: String): g_2<LocalTopRankWidgetModel> {
        // Login state is checked on every call, so the endpoint follows the current session.
        return if (config.isUserLoggedIn(OBComicApplication.getAppContext())) {
            userApi.getService().getTopRanksWithUserId(userId)
        } else {
            userApi.getService().getTopRankTeams(userId)
        }
    }

    fun fetchPgcCategories(): g_2<TopRankPGCCategoryListModel> {
        return mongoRestApi.getService().topRankPgcCategories
    }

    fun fetchWidgetList(userId: String): g_2<PgcTopRankWidgetModel> {
        return if (config.isUserLoggedIn(OBComicApplication.getAppContext())) {
            userApi.getService().getPGCTopRanksWithUserId(userId)
        } else {
            userApi.getService().getPGCTopRankTeams(userId)
        }
    }

    /**
     * is_alternative picks the new ranking endpoint; period and category are passed through
     * unchanged.
     */
    fun fetchRanking(period : String,
                     category : String,
                     is_alternative : Boolean) : k_2<RankingComicListModel> {
        return if (is_alternative) {
            mongoRestApi.getService().getNewRankingComics(period, category)
        } else {
            mongoRestApi.getService().getRankingComics(period, category)
        }
    }

}
