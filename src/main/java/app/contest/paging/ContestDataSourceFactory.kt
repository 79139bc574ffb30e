package app.contest.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.ItemCollectionHistoryModel

/**
 * Every call to create returns the same ContestDataSource instance, so the factory and that source
 * share one filter.
 */
class ContestDataSourceFactory(private val dataSource: ContestDataSource) :
    DataSource.Factory<Int, ItemCollectionHistoryModel.Data.Item>() {

    val sourceLiveData = MutableLiveData<ContestDataSource>()

    override fun create(): DataSource<Int, ItemCollectionHistoryModel.Data.Item> {
        // The source is published before it is returned, so observers of sourceLiveData see the
        // instance in use.
        sourceLiveData.postValue(dataSource)
        return dataSource
    }

    /**
     * Writes straight to the shared source; it has no effect on loads until the next load call
     * reads the ids.
     */
    fun setFilter2(userId: String, eventId: String) = dataSource.setFilter(userId, eventId)
}
