package app.user

import api.UserApi
import app.model.MainAnnouncementModel
import retrofit2.Response

class UserApiSource(
    val userApi: UserApi
) {

    /**
     * Returns the main announcement model, despite the user-info name.
     */
    suspend fun fetchUserInfo(): Response<MainAnnouncementModel> {
        return userApi.getService().getAnnouncement()
    }
}
