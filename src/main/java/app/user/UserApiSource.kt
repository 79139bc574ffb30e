package app.user

import app.api.UserApi
import app.model.MainAnnouncementModel
import wp.r_2

class UserApiSource(
    val userApi: UserApi
) {

    /**
     * Returns the main announcement model, despite the user-info name.
     */
    suspend fun fetchUserInfo(): r_2<MainAnnouncementModel> {
        return userApi.getService().getMainAnnouncement()
    }
}
