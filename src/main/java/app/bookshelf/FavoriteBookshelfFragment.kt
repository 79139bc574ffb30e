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
 * Bookshelf of favourite comics, loaded 12 at a time.
 */
class FavoriteBookshelfFragment : BaseBookshelfListFragment() {

    companion object {
        fun create(): Fragment = FavoriteBookshelfFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen tracking runs once for each fragment instance, in onCreate.
        AnalyticsUtil.instance.trackContextScreen(context, "favourite-comics")
    }

    /**
     * Load mode 0; the other bookshelf fragments use 1 and 2.
     */
    override fun getLoadMode(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_comic_bookshelf

    override fun fetchPage(): Observable<CoreListWidgetModel> {
        // The offset is the count already loaded, so after two pages skip is 24.
        val skip = widgets.size
        // With no user id this falls back to 0, and the request still goes out.
        val userId = context.getUserIdOrZero()
        return service.getFavoriteComics(userId, skip, 12)
    }

}
