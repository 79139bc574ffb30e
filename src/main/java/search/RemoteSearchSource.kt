package search

import app.model.BadgeCountModel
import api.UserApi
import retrofit2.Response

class RemoteSearchSource(private val userApi: UserApi) {
    /**
     * The new-item counts of the user's inbox (the keyword is the user id); returns whatever the
     * service call returns, including null.
     */
    suspend fun search(keyword: String): Response<BadgeCountModel>? = userApi.service().getInboxCount(keyword)
}
