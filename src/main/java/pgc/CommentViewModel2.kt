package pgc

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import datasource.CommentInteractor

class CommentViewModel2(private val pgcFactory: CommentInteractor) : BaseViewModel() {
    /**
     * Reading this before loadEndedComics has run throws UninitializedPropertyAccessException.
     */
    lateinit var pgcEndedComics: LiveData<PagedList<ContentItem>>

    fun loadEndedComics(userId: String) {

        // Set before the pager is built so the first page is requested for this user.
        pgcFactory.setUserId(userId)

        val itemPagedList = PagedList.Config.Builder()
            .setPageSize(12)
            .setPrefetchDistance(12)
            .setEnablePlaceholders(false)
            .build()
        // Each call replaces the LiveData; observers of the earlier instance get no new pages.
        pgcEndedComics = LivePagedListBuilder(pgcFactory, itemPagedList).build()

    }

}
