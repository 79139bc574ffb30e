package app.comic.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.DonorItemModel

/**
 * Returns one shared ComicTypePageSource on every create call.
 */
class ComicTypePageSourceFactory(dataSource: ComicTypePageSource)
    : DataSource.Factory<Int, DonorItemModel>() {

    private val mDataSource: ComicTypePageSource = dataSource

    val sourceLiveData = MutableLiveData<ComicTypePageSource?>()

    override fun create(): DataSource<Int, DonorItemModel> {
        // The source reaches observers later on the main thread, through postValue.
        sourceLiveData.postValue(mDataSource)
        return mDataSource
    }

    /**
     * Updates the shared source in place for its next load.
     */
    fun setParams(userId: String, comicType: String, comicId: String) {
        mDataSource.setQuery(userId, comicType, comicId)
    }
}
