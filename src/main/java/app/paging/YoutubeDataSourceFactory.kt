package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.YoutubePlaylistItem
import com.melnevex.ookbeecomics.android.MVVM.Paging.Youtube.YoutubeDataSource

/**
 * Wraps one existing data source instead of building a new one per invalidation.
 */
class YoutubeDataSourceFactory(val dataSource: YoutubeDataSource) : DataSource.Factory<Int, YoutubePlaylistItem>() {

    val liveData = MutableLiveData<YoutubeDataSource>()
    /**
     * Each call re-posts and returns the same instance. The LiveData only receives it
     * asynchronously.
     */
    override fun create(): DataSource<Int, YoutubePlaylistItem> {
        liveData.postValue(dataSource)
        return dataSource
    }
}
