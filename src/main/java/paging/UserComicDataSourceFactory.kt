package paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.BalanceHistoryItem
import user3.ComicRepository2

/**
 * Builds a fresh UserComicDataSource on each invalidation and publishes it, so observers can reach
 * the current source.
 */
class UserComicDataSourceFactory(private val repository: ComicRepository2) : DataSource.Factory<Int, BalanceHistoryItem>() {

    val sourceLiveData: MutableLiveData<UserComicDataSource> = MutableLiveData()

    /**
     * Copied into each new source inside create, so a change here only reaches sources made
     * afterwards.
     */
    private var userId: String = ""
    private var sortOrder: Int = 0

    override fun create(): DataSource<Int, BalanceHistoryItem> {
        val dataSource = UserComicDataSource(repository)
        dataSource.setUser(userId, sortOrder)
        // Published before returning so observers see the new source as soon as paging starts
        // using it.
        sourceLiveData.postValue(dataSource)
        return dataSource
    }

    fun setUser(userId: String, sortOrder: Int) {
        this.userId = userId
        this.sortOrder = sortOrder
    }
}
