package search

import app.model.BadgeCountModel
import wp.r_2

class SearchRepository(private val remoteSource: RemoteSearchSource) {
    /**
     * Delegates straight to the remote source; no caching or local lookup happens here.
     */
    suspend fun search(keyword: String): r_2<BadgeCountModel>?  = remoteSource.search(keyword)
}
