package com.melnevex.ookbeecomics.android.MVVM.Paging.Download

import androidx.paging.PositionalDataSource
import comic.download.ChapterDownloadItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offline.ComicRepository2

class DownloadChaptersDataSource(
    private val repo: ComicRepository2,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PositionalDataSource<ChapterDownloadItem>() {

    /**
     * Must be set through setParams before paging starts; otherwise the first load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelScope: CoroutineScope

    private var userId = ""
    private var comicId = ""


    /**
     * The load runs asynchronously on dispatcher. If the response or its items are null, callback
     * answers with no items.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ChapterDownloadItem>) {
        viewModelScope.launch(dispatcher) {
            val response = repo.fetchRemoteChapters(userId, comicId, params.requestedStartPosition, params.requestedLoadSize)
            // Reports the requested start position as the position of the first item, with
            // no total count.
            callback.onResult(response.body()?.data?.items ?: emptyList(), params.requestedStartPosition)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ChapterDownloadItem>) {
        viewModelScope.launch(dispatcher) {
            val response = repo.fetchRemoteChapters(userId, comicId, params.startPosition, params.loadSize)
            callback.onResult(response.body()?.data?.items ?: emptyList())
        }
    }

    /**
     * Call this before the first load; userId and comicId default to empty strings until then.
     */
    fun setParams(userId: String, comicId: String, viewModelScope: CoroutineScope) {
        this.userId = userId
        this.comicId = comicId
        this.viewModelScope = viewModelScope
    }
}
