package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.getUserIdOrZero
import comic.data.DownloadRepository
import comic.download.ChapterDownloadItem
import comic.download.ComicDownloadItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineBookshelfViewModel(private val repository: DownloadRepository) : BaseViewModel() {

    val downloadedComics = MutableLiveData<List<ComicDownloadItem>>()
    val downloadedChapters = MutableLiveData<List<ChapterDownloadItem>>()

    val comicsSize = MutableLiveData<String>()
    val chaptersSize = MutableLiveData<String>()


    val selectedChapter = MutableLiveData<ChapterDownloadItem>()

    val isEditing = MutableLiveData(false)

    val deleteResponse = MutableLiveData<ResponseData<Int>>()

    fun deleteChapter(context: Context?, comicId: Int, chapterId: Int) {
        context?.let { ctx ->
            viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Delete Chapter")) {
                repository.updateChapter(chapterId, deviceInfo)
                // Chapter files live under Download/<userId>/<comicId>/<chapterId> in app-private
                // storage, the same layout calculateSize reads.
                deleteDownloadFile(ctx, "/${appContext.getUserIdOrZero()}/$comicId/$chapterId")
                // Refetching after the delete refreshes both the chapter list and chaptersSize for
                // the same comic.
                fetchDownloadChapters(comicId)
            }
        }
    }

    fun deleteComic(context: Context?, comicId: Int) {
        context?.let { ctx ->
            deleteResponse.postValue(ResponseData.loading(null, ""))
            viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Delete Comic")) {
                repository.removeChapter(comicId, deviceInfo)
                repository.deleteChapter(comicId, deviceInfo)
                // Removing the comic directory deletes every chapter file under it in one
                // recursive call.
                deleteDownloadFile(ctx, "/${appContext.getUserIdOrZero()}/$comicId")
                withContext(Dispatchers.Main) {
                    deleteResponse.postValue(ResponseData.success(comicId, ""))
                }
            }
        }
    }

    private fun deleteDownloadFile(context: Context, path: String) {
        val contextWrapper = ContextWrapper(context)
        val dirDownload = contextWrapper.getDir("Download", Context.MODE_PRIVATE)
        val file = File(dirDownload, path)
        file.deleteRecursively()
    }

    fun fetchDownloadChapters(comicId: Int) {
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Offline Chapters")) {
            val path = "/${appContext.getUserIdOrZero()}/$comicId"
            // The size is posted before the chapter query, so the size and the list may arrive as
            // separate updates.
            chaptersSize.postValue(calculateSize(path))

            val chapters = repository.getDownloadedChapters(comicId, true, deviceInfo)
            withContext(Dispatchers.Main) {
                downloadedChapters.postValue(chapters)
            }
        }
    }

    fun fetchDownloadComics() {
        // This size is computed on the calling thread before the coroutine starts, so the
        // directory walk blocks the caller.
        val path = "/${appContext.getUserIdOrZero()}"
        comicsSize.postValue(calculateSize(path))
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Offline Comics")) {
            val comics = repository.getDownloadedComics(deviceInfo)
            withContext(Dispatchers.Main) {
                downloadedComics.postValue(comics)
            }
        }
    }

    // Total size of all files under the path, formatted with binary units (KB, MB, ...)
    private fun calculateSize(path: String): String {
        var result = "0 KB"
        val directory = ContextWrapper(appContext).getDir("Download", Context.MODE_PRIVATE)
        val file = File(directory, path)
        val byte = file.walk().map { it.length() }.sum()
        // A missing or empty directory, or under 1024 bytes in total, keeps "0 KB"; at 1024 and
        // above exp is at least 1, so the unit is never the blank at index 0.
        if (file.exists() && file.listFiles()?.isNotEmpty() == true && byte >= 1024) {
            // exp is the power-of-1024 unit index from the highest set bit; 1536 bytes has bit 10
            // as its top bit, so exp = 1 and the result is "1.5 KB".
            val exp = (63 - java.lang.Long.numberOfLeadingZeros(byte)) / 10
            result = String.format("%.1f %sB", byte.toDouble() / (1L shl exp * 10), " KMGTPE"[exp])
        }
        return result
    }

    fun selectChapter(chapter: ChapterDownloadItem) {
        this.selectedChapter.postValue(chapter)
    }

    fun saveLastPageReading(lastPage: Int) {
        // Nothing is saved unless a chapter was selected first; value is read on the calling
        // thread.
        selectedChapter.value?.let {
            viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Save Last Reading")) {
                val chapterId = it.chapterId
                repository.updateProgress(true, lastPage, chapterId, deviceInfo)
            }
        }
    }

    fun toggleEditing() {
        // postValue is asynchronous, so two quick toggles can read the same old value.
        this.isEditing.value?.let {
            this.isEditing.postValue(!it)
        }
    }

    fun deleteAllComics(context: Context?) {
        context?.let { ctx ->
            downloadedComics.value?.let { comics ->
                deleteResponse.postValue(ResponseData.loading(null, ""))
                viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Delete Comic")) {
                    comics.forEach {
                        repository.deleteChapter(it.comicId, deviceInfo)
                    }
                    repository.deleteAllForUser(deviceInfo)
                    // Deleting the user directory also clears files of comics that were not in the
                    // loaded list.
                    deleteDownloadFile(ctx, "/${appContext.getUserIdOrZero()}")
                    withContext(Dispatchers.Main) {
                        deleteResponse.postValue(ResponseData.success(null, ""))
                    }
                }
            }
            // The event is tracked whenever a context is given, even if no deletion started.
            trackEvent("download", "delete_all", "android")
        }
    }

}
