package repository

import app.model2.ExploreBottomBannerModel
import app.model2.SplashScreenModel
import api.UserApi
import hn.k_2

class UserDataRemoteSource(private val userApi: UserApi) {

    /**
     * Both calls go to the remote source only.
     */
    fun fetchUser(userId: String, appCode: String): k_2<ExploreBottomBannerModel> = userApi.service().getUser(userId, appCode)
    fun fetchUserStats(userId: String, appCode: String): k_2<SplashScreenModel> = userApi.service().getUserStats(userId, appCode)

}
