package com.melnevex.ookbeecomics.android.MVVM.Repositories.ComicCollection

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import remote.ComicCollectionRemoteSource

class ComicCollectionRepo(private val remoteSource: ComicCollectionRemoteSource) {
    suspend fun fetchCollection(collectionId: String): ResponseData<ArrayList<ContentItem>?> {
        val response = remoteSource.fetchCollection(collectionId)
        // Success means an HTTP 2xx status. The data can still be null if the body or its items
        // are missing, and the message is then empty.
        return if (response.isSuccessful) {
            ResponseData.success(response.body()?.data?.items, "")
        } else {
            ResponseData.error(null, response.message())
        }
    }
}
