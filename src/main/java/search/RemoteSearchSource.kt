package search

import app.model.BadgeCountModel
import api.UserApi
import wp.r_2

class RemoteSearchSource(private val userApi: UserApi) {
    /**
     * Returns whatever the service call returns for the keyword, including null.
     */
    suspend fun search(keyword: String): r_2<BadgeCountModel>? = userApi.service().search(keyword)
}
