package user2

import app.model.ComicDetailHeaderModel
import network.ApiResponse

class ComicDetailRepo (private val remoteSource: ComicDetailRemoteSource) {
    /**
     * Plain delegation; no caching or mapping happens at this layer.
     */
    suspend fun fetchUser(userId: String, token: String): ApiResponse<ComicDetailHeaderModel?> {
        return remoteSource.fetchUser(userId, token)
    }

}
