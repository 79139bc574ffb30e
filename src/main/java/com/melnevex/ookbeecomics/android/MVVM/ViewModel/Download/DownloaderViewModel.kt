package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Download

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.misc.AppPreferences
import app.model.DownloadStatItem
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.MVVM.WorkManager.DownloadWorker
import com.melnevex.ookbeecomics.android.R
import download.DownloadChaptersDataSourceFactory
import comic.download.ChapterDownloadItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offline.ComicRepository2

class DownloaderViewModel(
    private val repo: ComicRepository2,
    private val factory: DownloadChaptersDataSourceFactory,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) :
    BaseViewModel() {
    val downloadTag = "download_tag"
    private val maxDownloadCount = 10
    val messageLiveData = MutableLiveData<ResponseData<String>>()
    lateinit var chapters: LiveData<PagedList<ChapterDownloadItem>>
    val selectionLiveData = MutableLiveData<ResponseData<ArrayList<ChapterDownloadItem>>>()
    val chapterListLiveData = MutableLiveData<List<ChapterDownloadItem>>()
    val enoughSpaceLiveData = MutableLiveData<Boolean>()
    private val selectedChapters = arrayListOf<ChapterDownloadItem>()
    /**
     * True at 10 or more selections; updateSelection does not check it, so the caller must stop
     * adding once it is true.
     */
    val isSelectionFull
        get() = selectedChapters.size >= maxDownloadCount

    fun getChapterListValue() = chapterListLiveData.value

    fun checkEnoughSpace() {
        viewModelScope.launch {
            val usedStorage = withContext(Dispatchers.IO) { calculateAppSize() }
            val storageSetting =
                withContext(Dispatchers.IO) { AppPreferences.instance.getStorageManagement(appContext) }
            // Enough space while the configured limit is still above the used storage
            withContext(Dispatchers.Main) { enoughSpaceLiveData.postValue(storageSetting > usedStorage) }
        }
    }

    fun resetSelection(context: Context) {
        selectedChapters.clear()
        selectionLiveData.postValue(
            ResponseData.idle(
                selectedChapters,
                context.getString(R.string.max_download)
            )
        )
    }

    fun loadChapterPages(context: Context?, comicId: String) {
        context?.let {
            messageLiveData.postValue(ResponseData.loading(null, ""))
            selectionLiveData.postValue(
                ResponseData.idle(
                    selectedChapters,
                    context.getString(R.string.max_download)
                )
            )
            // A missing user falls back to the id returned by getUserIdOrZero, so guests still get
            // a data source.
            factory.startDownload(getUserIdOrZero(it), comicId, viewModelScope)

            // Pages of 10 with no placeholders; the list only holds loaded items, so its size
            // grows by up to 10 per page.
            chapters = LivePagedListBuilder(
                factory,
                PagedList.Config.Builder()
                    .setPageSize(10)
                    .setInitialLoadSizeHint(10)
                    .setEnablePlaceholders(false)
                    .build()
            )
                .setBoundaryCallback(createPagingCallback())
                .build()
        }
    }

    fun fetchLocalDownloadChapters(comicId: Int, userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.loadLocalChapters(comicId, true, userId).let { data ->
                if (!data.isNullOrEmpty()) {
                    chapterListLiveData.postValue(data)
                }
            }
        }
    }

    fun updateSelection(
        context: Context?,
        chapter: ChapterDownloadItem,
        status: Boolean
    ) {
        context?.let {
            if (status) {
                selectedChapters.add(chapter)
            } else {
                // Removal uses equals on ChapterDownloadItem, so it drops the first matching item
                // only; adding the same chapter twice keeps a duplicate.
                selectedChapters.remove(chapter)
            }

            selectionLiveData.postValue(
                ResponseData.idle(
                    selectedChapters,
                    if (selectedChapters.isEmpty()) context.getString(R.string.max_download)
                    else context.getString(
                        R.string.download_amount,
                        selectedChapters.size.toString()
                    )
                )
            )
        }
    }

    private fun createPagingCallback() = object : PagedList.BoundaryCallback<ChapterDownloadItem>() {
        override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()
            // Zero items triggers the empty state; loading at either end counts as success, so
            // success may be posted more than once.
            messageLiveData.postValue(ResponseData.empty(null, ""))
        }

        override fun onItemAtEndLoaded(itemAtEnd: ChapterDownloadItem) {
            super.onItemAtEndLoaded(itemAtEnd)
            messageLiveData.postValue(ResponseData.success(null, ""))
        }

        override fun onItemAtFrontLoaded(itemAtFront: ChapterDownloadItem) {
            super.onItemAtFrontLoaded(itemAtFront)
            messageLiveData.postValue(ResponseData.success(null, ""))
        }
    }

    fun enqueueDownloadWork(
        context: Context,
        comicId: Int,
        comicName: String
    ) {
        val inputData = workDataOf(
            "COMIC_ID" to comicId,
            "COMIC_NAME" to comicName
        )

        // The download waits for any network connection and for the battery not being low;
        // WorkManager holds the work until both hold.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val downloadWork =
            OneTimeWorkRequestBuilder<DownloadWorker>().setConstraints(constraints)
                .setInputData(inputData).addTag(downloadTag).build()
        WorkManager.getInstance(context).enqueue(downloadWork)
    }

    fun submitDownload(
        context: Context?,
        comicName: String
    ) {
        context?.let {
            val toSave = ArrayList(selectedChapters)
            viewModelScope.launch(
                dispatcherIO + createExceptionHandler(
                    "Save download chapters"
                )
            ) {
                // Runs on the IO dispatcher on a copy of the selection taken at submit time, so
                // later changes through updateSelection or resetSelection do not reach this list.
                toSave.forEach {
                    // The primary key joins chapterId and deviceInfo, so the same chapter saved
                    // from two devices gets two distinct keys.
                    it.autoPk = "${it.chapterId}$deviceInfo"
                    it.userId = getUserIdOrZero(context)
                    // Marked not downloaded so the worker enqueued below picks these chapters up
                    // as pending.
                    it.isDownloaded = false
                }
                repo.saveChapters(toSave)
                // Only the first selected chapter's comicId is used, so the whole selection is
                // assumed to belong to one comic; an empty selection would throw here and go to
                // the exception handler.
                enqueueDownloadWork(context, toSave[0].comicId, comicName)
            }
            // Called right after launching the save coroutine, not inside it, so the stat items
            // are built from the selection as it stands at submit time, before the save finishes.
            submitDownloadStat(getUserIdOrZero(context))
            trackEvent("download", "submit_download", "android - $comicName")
        }
    }

    fun submitDownloadStat(userId: String) {
        val downloadItems = arrayListOf<DownloadStatItem>()

        selectedChapters.forEach {
            downloadItems.add(
                DownloadStatItem(
                    chapterId = it.chapterId,
                    comicId = it.comicId
                )
            )
        }

        viewModelScope.launch(
            dispatcherIO + createExceptionHandler(
                "Submit download stat"
            )
        ) {
            repo.sendAnalytics(userId, downloadItems)
        }
    }
}
