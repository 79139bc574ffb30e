package remote

import app.api3.TeltaNix
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI

/**
 * One collection with its comics, from the comics api, for ComicCollectionRepo (written from its
 * call).
 */
class ComicCollectionRemoteSource(
    private val service: TeltaNix = ComicsAPI.getInstance().create(TeltaNix::class.java)
) {
    suspend fun fetchCollection(collectionId: String) = service.getCollection(collectionId)
}
