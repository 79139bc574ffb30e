package app.user

import app.model.MainAnnouncementModel
import retrofit2.Response

class UserRemoteRepository(
    val remoteSource: UserApiSource
) {

    /**
     * Delegates directly to the API source with no caching or mapping.
     */
    suspend fun fetchUserInfo(): Response<MainAnnouncementModel> {
        return remoteSource.fetchUserInfo()
    }
}
