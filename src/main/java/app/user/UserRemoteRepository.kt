package app.user

import app.model.MainAnnouncementModel
import wp.r_2

class UserRemoteRepository(
    val remoteSource: UserApiSource
) {

    /**
     * Delegates directly to the API source with no caching or mapping.
     */
    suspend fun fetchUserInfo(): r_2<MainAnnouncementModel> {
        return remoteSource.fetchUserInfo()
    }
}
