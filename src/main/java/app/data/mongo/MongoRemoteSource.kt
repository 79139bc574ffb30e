package app.data.mongo

import api.MongoRestApi
import app.model.BaseDataResponseModel
import app.model.YoutubeInitialPlaylist
import app.model.YoutubePlaylistItem
import io.reactivex.Observable

/**
 * Reads playlist data through the REST service and returns the Observable without handling errors.
 */
class MongoRemoteSource(
        private val mongoRestApi: MongoRestApi
) {
    fun fetchItems(): Observable<BaseDataResponseModel<ArrayList<YoutubeInitialPlaylist>>> {
        return mongoRestApi.service().getYoutubePlaylistSearchMenu()
    }

    /**
     * The page number and page size are sent to the server unchanged, with no range checks.
     */
    fun fetchPage(page: Int, pageSize: Int): Observable<BaseDataResponseModel<ArrayList<YoutubePlaylistItem>>> {
        return mongoRestApi.service().getYoutubePlaylistItems(page, pageSize)
    }
}
