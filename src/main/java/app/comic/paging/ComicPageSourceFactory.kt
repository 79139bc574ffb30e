package app.comic.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.DonationWithdrawItemModel

/**
 * Returns the same ComicPageSource instance on every create call instead of building a new one.
 */
class ComicPageSourceFactory(dataSource: ComicPageSource)
    : DataSource.Factory<Int, DonationWithdrawItemModel>() {

    private val mDataSource: ComicPageSource = dataSource

    val sourceLiveData = MutableLiveData<ComicPageSource?>()

    override fun create(): DataSource<Int, DonationWithdrawItemModel> {
        // postValue hands the source to observers on the main thread later, not at once.
        sourceLiveData.postValue(mDataSource)
        return mDataSource
    }

    /**
     * Changes the query on that shared instance, so the next load uses the new values.
     */
    fun setParams(userId: String, comicId: String, fromId: Int?, toId: Int?) {
        mDataSource.setQuery(userId, comicId, fromId, toId)
    }
}
