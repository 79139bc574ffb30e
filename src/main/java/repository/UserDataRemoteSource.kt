package repository

import app.model2.ExploreBottomBannerModel
import app.model2.SplashScreenModel
import api.UserApi
import io.reactivex.Single

class UserDataRemoteSource(private val userApi: UserApi) {

    /**
     * Both calls go to the remote source only.
     */
    fun fetchUser(userId: String, appCode: String): Single<ExploreBottomBannerModel> = userApi.service().getBottomBanner(userId, appCode)
    fun fetchUserStats(userId: String, appCode: String): Single<SplashScreenModel> = userApi.service().getSplashBanner(userId, appCode)

}
