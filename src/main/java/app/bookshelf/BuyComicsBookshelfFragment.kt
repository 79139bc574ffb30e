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
 * Bookshelf of bought comics, loaded 12 at a time.
 */
class BuyComicsBookshelfFragment : BaseBookshelfListFragment() {

    companion object {
        fun create(): Fragment = BuyComicsBookshelfFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen tracking runs once for each fragment instance, in onCreate.
        AnalyticsUtil.instance.trackContextScreen(context, "bookshelf-buy-comics")
    }

    /**
     * Load mode 2; the other bookshelf fragments use 0 and 1.
     */
    override fun getLoadMode(): Int = 2

    override fun getLayoutId(): Int = R.layout.fragment_comic_bookshelf

    override fun fetchPage(): Observable<CoreListWidgetModel> {
        // The offset is the number of items already loaded, so item 24 starts the third page of
        // 12.
        val skip = widgets.size
        // With no user id this falls back to 0, and the request still goes out.
        val userId = context.getUserIdOrZero()
        return service.getPurchasedComics(userId, skip, 12)
    }
}
