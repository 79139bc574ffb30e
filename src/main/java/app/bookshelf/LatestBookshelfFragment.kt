package app.bookshelf

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comicfavorite.base.BaseBookshelfListFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.Observable

/**
 * Bookshelf of latest comics, loaded 12 at a time.
 */
class LatestBookshelfFragment : BaseBookshelfListFragment() {
    companion object {
        fun create(): Fragment = LatestBookshelfFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen tracking runs once for each fragment instance, in onCreate.
        AnalyticsUtil.instance.trackContextScreen(context, "bookshelf-latest-comics")
    }

    /**
     * Load mode 1; the other bookshelf fragments use 0 and 2.
     */
    override fun getLoadMode(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_comic_bookshelf

    override fun fetchPage(): Observable<CoreListWidgetModel> {
        // The offset is the count already loaded, so the first request uses skip 0.
        val skip = widgets.size
        // With no user id this falls back to 0, and the request still goes out.
        val userId = context.getUserIdOrZero()
        return service.getFavoriteComicsByUpdate(userId, skip, 12)
    }

}
