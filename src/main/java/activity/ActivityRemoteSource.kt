package activity

import api.ActivityApi
import app.model2.ItemListModel
import app.model2.ItemListResponse
import app.model2.ResponseWrapper
import io.reactivex.Observable

/**
 * Each call returns the service's Observable as is; errors and threading are left to the caller.
 */
class ActivityRemoteSource(val activityAPI: ActivityApi) {

    /**
     * The user id and app code are passed through unchanged.
     */
    fun fetchBanner(userId: String, appCode: String): Observable<ResponseWrapper> {
        return activityAPI.getService().getBannerList(userId, appCode)
    }

    fun fetchActivityBoard(userId: String): Observable<ItemListResponse> {
        return activityAPI.getService().getActivityBoard(userId)
    }

    fun fetchSpecialActivity(userId: String): Observable<ItemListModel> {
        return activityAPI.getService().getSpecialActivity(userId)
    }
}
