package app.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.model.BalanceHistoryItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import paging.UserComicDataSourceFactory

class HistoryListViewModel(private val factory: UserComicDataSourceFactory) : BaseViewModel() {

  lateinit var historyList: LiveData<PagedList<BalanceHistoryItem>>
  val status: MutableLiveData<ResponseData<String>> = MutableLiveData()

  /**
   * Reports loading when the first load is empty, and success when an item at the front or end has
   * loaded.
   */
  private fun createCallback(): PagedList.BoundaryCallback<BalanceHistoryItem> {
    return object : PagedList.BoundaryCallback<BalanceHistoryItem>() {
      override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // With zero items the status stays loading and never moves to success.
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
   * historyList is lateinit, so observing it before this call throws.
   */
  fun loadHistory(userID: String, limit: Int) {
    // Set the user first, because data sources created later read it from the factory.
    factory.setUser(userID, limit)
    // Pages of 10 with no placeholders, so the list only grows as real items arrive.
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
