package app.comic.data

import app.model.RankingComicListModel
import app.model2.LocalTopRankWidgetModel
import app.model2.PGCTopRankWidgetModel
import app.model2.TopRankLocalCategoryListModel
import app.model2.TopRankPGCCategoryListModel
import app.misc.UserSession
import com.melnevex.ookbeecomics.android.OBComicApplication
import api.MongoRestApi
import api.UserApi
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Chooses between endpoints for the logged-in and the anonymous user.
 */
class RemoteDataSource(
        private val mongoRestApi: MongoRestApi,
        private val userApi: UserApi,
        private val config : UserSession) {

    fun fetchCategories() : Observable<TopRankLocalCategoryListModel> {
        return mongoRestApi.getService().getComicsRankingLocal()
    }

    fun fetchWidget(userId: String): Observable<LocalTopRankWidgetModel> {
        // Login state is checked on every call, so the endpoint follows the current session.
        return if (config.isUserLoggedIn(OBComicApplication.appContext)) {
            userApi.getService().getLocalMatureRanking(userId)
        } else {
            userApi.getService().getLocalRanking(userId)
        }
    }

    fun fetchPgcCategories(): Observable<TopRankPGCCategoryListModel> {
        return mongoRestApi.getService().getComicsRanking()
    }

    fun fetchWidgetList(userId: String): Observable<PGCTopRankWidgetModel> {
        return if (config.isUserLoggedIn(OBComicApplication.appContext)) {
            userApi.getService().getPgcMatureRanking(userId)
        } else {
            userApi.getService().getPgcRanking(userId)
        }
    }

    /**
     * is_alternative picks the new ranking endpoint; period and category are passed through
     * unchanged.
     */
    fun fetchRanking(period : String,
                     category : String,
                     is_alternative : Boolean) : Single<RankingComicListModel> {
        return if (is_alternative) {
            mongoRestApi.getService().getLocalMatureRanking(period, category)
        } else {
            mongoRestApi.getService().getMatureRanking(period, category)
        }
    }

}
