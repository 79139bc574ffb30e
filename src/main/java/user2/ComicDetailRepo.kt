package user2

import app.model.ComicDetailHeaderModel
import retrofit2.Response

class ComicDetailRepo (private val remoteSource: ComicDetailRemoteSource) {
    /**
     * Plain delegation; no caching or mapping happens at this layer.
     */
    suspend fun fetchUser(userId: String, token: String): Response<ComicDetailHeaderModel?> {
        return remoteSource.fetchUser(userId, token)
    }

}
