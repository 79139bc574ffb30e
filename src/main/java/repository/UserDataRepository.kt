package repository

import app.model2.ExploreBottomBannerModel
import app.model2.SplashScreenModel
import io.reactivex.Single

class UserDataRepository(
    private val remoteSource: UserDataRemoteSource,
    private val localSource: UserDataLocalSource
) {
    /**
     * localSource is held but never consulted; every fetch goes straight to the remote source.
     */
    fun fetchUser(userId: String, appCode: String): Single<ExploreBottomBannerModel> = remoteSource.fetchUser(userId, appCode)
    fun fetchUserStats(userId: String, appCode: String): Single<SplashScreenModel> = remoteSource.fetchUserStats(userId, appCode)
}
