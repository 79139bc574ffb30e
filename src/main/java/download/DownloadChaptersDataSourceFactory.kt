package download

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import comic.download.ChapterDownloadItem
import com.melnevex.ookbeecomics.android.MVVM.Paging.Download.DownloadChaptersDataSource
import kotlinx.coroutines.CoroutineScope

class DownloadChaptersDataSourceFactory(
    private val dataSource: DownloadChaptersDataSource
) : DataSource.Factory<Int, ChapterDownloadItem>() {

    val liveData = MutableLiveData<DownloadChaptersDataSource>()
    /**
     * Always returns the same injected instance and also publishes it to liveData.
     */
    override fun create(): DataSource<Int, ChapterDownloadItem> {
        // postValue may be called from any thread, and observers receive the instance returned
        // below.
        liveData.postValue(dataSource)
        return dataSource
    }

    /**
     * Only forwards parameters; starting the download is up to the data source.
     */
    fun startDownload(userId: String, comicId: String, viewModelScope: CoroutineScope) {
        dataSource.setParams(userId,comicId, viewModelScope)
    }

}
