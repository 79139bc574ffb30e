package app.paging2

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.model.IllustrationItem
import app.illustration.remote.IllustrationRepository

class UserPagingSourceFactory(val repo: IllustrationRepository) : DataSource.Factory<Int, IllustrationItem>() {
    var userId: String = ""

    val sourceLiveData = MutableLiveData<UserPagingSource>()

    /**
     * Copies the current userId, so a new userId applies only to sources created after
     * invalidation.
     */
    override fun create(): DataSource<Int, IllustrationItem> {
        val source = UserPagingSource(repo)
        source.userId = userId
        // postValue is applied later on the main thread, so invalidateSource may briefly see the
        // previous source.
        sourceLiveData.postValue(source)
        return source
    }

    fun invalidateSource() {
        sourceLiveData.value?.invalidate()
    }
}
