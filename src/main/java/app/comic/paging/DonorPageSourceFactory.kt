package app.comic.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.DonorItemModel

/**
 * Returns one shared DonorPageSource on every create call.
 */
class DonorPageSourceFactory(dataSource: DonorPageSource)
    : DataSource.Factory<Int, DonorItemModel>() {

    private val mDataSource: DonorPageSource = dataSource

    val sourceLiveData = MutableLiveData<DonorPageSource?>()

    override fun create(): DataSource<Int, DonorItemModel> {
        // The source reaches observers later on the main thread, through postValue.
        sourceLiveData.postValue(mDataSource)
        return mDataSource
    }

    /**
     * Updates the shared source in place for its next load.
     */
    fun setParams(userId: String, comicId: String, donorId: String) {
        mDataSource.setQuery(userId, comicId, donorId)
    }
}
