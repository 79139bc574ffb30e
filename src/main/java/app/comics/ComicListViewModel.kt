package app.comics

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import comic.list.FilteredComicSourceFactory
import comic.list.WeeklyComicSourceFactory
import app.model.IllustrationItem
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel

class ComicListViewModel(private val allFactory: FilteredComicSourceFactory, private val hotFactory: WeeklyComicSourceFactory): BaseViewModel() {

  /**
   * Reading either paged list before its init method has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var allPagedList: LiveData<PagedList<IllustrationItem>>
  lateinit var hotPagedList: LiveData<PagedList<IllustrationItem>>

  fun initAllPagedList() {
    // Ten items per page, including the first load, with placeholders off so the list grows only
    // as pages arrive.
    val config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(10)
        .setEnablePlaceholders(false)
        .build()
    allPagedList = LivePagedListBuilder(allFactory, config).build()
  }

  fun initHotPagedList() {
    val config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(10)
        .setEnablePlaceholders(false)
        .build()

    hotPagedList = LivePagedListBuilder(hotFactory, config).build()
  }

  /**
   * The filter is set on the factory; whether the current list reloads depends on the factory, not
   * this call.
   */
  fun setAllFilter(filter: String) {
    allFactory.setFilter(filter)
  }

  fun setHotFilter(filter: String) {
    hotFactory.setFilter(filter)
  }
}
