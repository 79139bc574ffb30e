package search

import app.model.BadgeCountModel
import retrofit2.Response

class SearchRepository(private val remoteSource: RemoteSearchSource) {
    /**
     * Delegates straight to the remote source; no caching or local lookup happens here.
     */
    suspend fun search(keyword: String): Response<BadgeCountModel>?  = remoteSource.search(keyword)
}
