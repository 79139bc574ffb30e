package app.comic.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.DonationWithdrawItemModel

/**
 * Returns the same UserComicPageSource on every create call.
 */
class UserComicPageSourceFactory(dataSource: UserComicPageSource)
    : DataSource.Factory<Int, DonationWithdrawItemModel>() {

    private val mDataSource: UserComicPageSource = dataSource

    val sourceLiveData = MutableLiveData<UserComicPageSource?>()

    override fun create(): DataSource<Int, DonationWithdrawItemModel> {
        // Observers get the source later on the main thread, through postValue.
        sourceLiveData.postValue(mDataSource)
        return mDataSource
    }

    /**
     * Forwards to the shared source; it takes effect on the next load.
     */
    fun setParams(userId: String, fromId: Int?, toId: Int?) {
        mDataSource.setQuery(userId, fromId, toId)
    }
}
