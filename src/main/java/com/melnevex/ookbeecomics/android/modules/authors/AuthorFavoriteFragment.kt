package com.melnevex.ookbeecomics.android.modules.authors

import app.util.getUserIdOrZero
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comicfavorite.base.BaseBookshelfListFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.Observable

class AuthorFavoriteFragment : BaseBookshelfListFragment() {

    /**
     * Read once on first access, so changing arguments later has no effect; a missing "userId"
     * yields an empty string rather than null.
     */
    private val targetUserIdLazy: Lazy<String> = lazy {
        arguments?.getString("userId") ?: ""
    }
    val targetUserId: String
        get() = targetUserIdLazy.value

    override fun getLayoutId(): Int = R.layout.fragment_comic_bookshelf

    override fun fetchPage(): Observable<CoreListWidgetModel> {
        Log.d("CheckBookShelf", "${getUserIdOrZero(context)} : $targetUserId")
        // Offset is the number of widgets already loaded and page size is 10, so after two full
        // pages the next request starts at 20.
        return service.getUserFavoriteComics(
            getUserIdOrZero(context),
            targetUserId,
            widgets.size,
            10
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.getInstanceLazy().trackContextScreen(context, "favourite-comics")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is switched off for this list, and any spinner the base class started is
        // cleared first.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
    }

    /**
     * Load mode 3 is passed to the base class as is.
     */
    override fun getLoadMode(): Int = 3

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(userId: String): Fragment {
            return AuthorFavoriteFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                }
            }
        }
    }
}
