package comic.list

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import android.text.TextUtils
import app.illustration.remote.IllustrationRepository
import app.model.IllustrationItem

class WeeklyComicSourceFactory(
    private val repository: IllustrationRepository
) : DataSource.Factory<Int, IllustrationItem>() {

    private val sourceLiveData = MutableLiveData<WeeklyComicSource>()

    /**
     * Default filter used by every source created before setFilter changes it.
     */
    private var filter: String = "weekly"


    /**
     * Publishes each new source so a later setFilter acts on the current one.
     */
    override fun create(): DataSource<Int, IllustrationItem> {
        val source = WeeklyComicSource(repository)
        source.setFilter(filter)
        sourceLiveData.postValue(source)
        return source
    }

    fun setFilter(filter: String) {
        // Avoid useless reloading if filter didn't change
        if (TextUtils.equals(this.filter, filter)) return

        // Update filter
        this.filter = filter

        // Does nothing when no source has been created yet.
        sourceLiveData.value?.invalidate()
    }
}
