package app.comic.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.DonorItemModel

/**
 * Returns one shared ComicGroupPageSource on every create call.
 */
class ComicGroupPageSourceFactory(dataSource: ComicGroupPageSource)
    : DataSource.Factory<Int, DonorItemModel>() {

    private val mDataSource: ComicGroupPageSource = dataSource

    val sourceLiveData = MutableLiveData<ComicGroupPageSource?>()

    override fun create(): DataSource<Int, DonorItemModel> {
        // The source reaches observers later on the main thread, through postValue.
        sourceLiveData.postValue(mDataSource)
        return mDataSource
    }

    /**
     * Updates the shared source in place for its next load.
     */
    fun setParams(userId: String, comicId: String) {
        mDataSource.setQuery(userId, comicId)
    }
}
