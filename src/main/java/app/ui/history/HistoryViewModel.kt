package app.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.model.BalanceHistoryItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import paging.UserComicDataSourceFactory

class HistoryViewModel(private val factory: UserComicDataSourceFactory) : BaseViewModel() {

  lateinit var historyList: LiveData<PagedList<BalanceHistoryItem>>
  val status: MutableLiveData<ResponseData<String>> = MutableLiveData()

  /**
   * Only two states are reported: loading when the first load returns nothing, and success once an
   * item at either end has loaded.
   */
  private fun createCallback(): PagedList.BoundaryCallback<BalanceHistoryItem> {
    return object : PagedList.BoundaryCallback<BalanceHistoryItem>() {
      override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // An empty first load is reported as loading, not as empty or as an error, so an empty
        // history keeps showing loading.
        status.postValue(ResponseData.loading(null, ""))
      }

      override fun onItemAtEndLoaded(itemAtEnd: BalanceHistoryItem) {
        super.onItemAtEndLoaded(itemAtEnd)
        status.postValue(ResponseData.success(null, ""))
      }

      override fun onItemAtFrontLoaded(itemAtFront: BalanceHistoryItem) {
        super.onItemAtFrontLoaded(itemAtFront)
        status.postValue(ResponseData.success(null, ""))
      }
    }
  }

  /**
   * Call this before observing historyList; reading the lateinit property earlier throws.
   */
  fun loadHistory(userID: String, limit: Int) {
    // The user must be set on the factory before the builder creates data sources from it.
    factory.setUser(userID, limit)
    // The initial load is the same size as a page, so the first screen fetches 10 items, and the
    // limit passed in does not change this.
    val config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(10)
        .setEnablePlaceholders(false)
        .build()
    historyList = LivePagedListBuilder(factory, config)
        .setBoundaryCallback(createCallback())
        .build()
  }

}
