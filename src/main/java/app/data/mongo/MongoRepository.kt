package app.data.mongo

import app.model.BaseDataResponseModel
import app.model.YoutubeInitialPlaylist
import app.model.YoutubePlaylistItem
import io.reactivex.Observable

/**
 * Hands calls on to the remote source unchanged.
 */
class MongoRepository(
        private val remoteSource: MongoRemoteSource
) {
    fun fetchItems(): Observable<BaseDataResponseModel<ArrayList<YoutubeInitialPlaylist>>> {
        return remoteSource.fetchItems()
    }
    fun fetchPage(page: Int, pageSize: Int): Observable<BaseDataResponseModel<ArrayList<YoutubePlaylistItem>>> {
        return remoteSource.fetchPage(page,pageSize)
    }

}
