package search

import app.model.BadgeCountModel
import api.UserApi
import retrofit2.Response

class RemoteSearchSource(private val userApi: UserApi) {
    /**
     * Returns whatever the service call returns for the keyword, including null.
     */
    suspend fun search(keyword: String): Response<BadgeCountModel>? = userApi.service().search(keyword)
}
