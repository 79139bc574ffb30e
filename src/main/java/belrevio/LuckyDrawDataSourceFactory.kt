package belrevio

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem

class LuckyDrawDataSourceFactory(private val dataSource: LuckyDrawDataSource) : DataSource.Factory<Int, LuckyDrawItem>() {
    private val liveData = MutableLiveData<LuckyDrawDataSource>()

    override fun create(): DataSource<Int, LuckyDrawItem> {
        // postValue delivers on the main thread later, so observers may see it after create()
        // returns.
        liveData.postValue(dataSource)
        // Every create() returns this same instance rather than a new source.
        return dataSource
    }

    fun setEventType(eventType: String) {
        dataSource.setEventType(eventType)
    }
}
