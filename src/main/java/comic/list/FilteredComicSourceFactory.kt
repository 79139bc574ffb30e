package comic.list

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import android.text.TextUtils
import app.illustration.remote.IllustrationRepository
import app.model.IllustrationItem

class FilteredComicSourceFactory(
    private val repository: IllustrationRepository
) : DataSource.Factory<Int, IllustrationItem>() {

    val sourceLiveData = MutableLiveData<FilteredComicSource>()

    /**
     * Starts on "latest", which maps to an empty path, matching what setFilter would produce for
     * it.
     */
    private var filter: String = "latest"
    private var path: String = ""

    /**
     * Each new source gets the current filter and path and is published so setFilter can reach the
     * live one.
     */
    override fun create(): DataSource<Int, IllustrationItem> {
        val source = FilteredComicSource(repository)
        source.setFilterAndPath(filter, path)
        sourceLiveData.postValue(source)
        return source
    }

    fun setFilter(filter: String) {
        // Avoid useless reloading if filter didn't change
        if (TextUtils.equals(this.filter, filter)) return

        // Update filter and path
        this.path = if (TextUtils.equals(filter, "latest")) "" else "all"
        this.filter = filter

        // Acts on the most recently created source; if none has been created yet, nothing happens.
        sourceLiveData.value?.invalidate()
    }
}
