/*
 * Swaps one bookshelf tab's fragment into a container and publishes the chosen index for the view
 * to observe.
 */
package bookshelf

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bookshelf.BuyComicsBookshelfFragment
import app.bookshelf.FavoriteBookshelfFragment
import app.bookshelf.LatestBookshelfFragment
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel

/**
 * The online bookshelf's three tabs: 0 the comics last added to the shelf, 1 the shelf's latest
 * updates, 2 the purchased comics. Showing a tab puts its list into the container and marks it
 * selected.
 */
class OnlineBookshelfViewModel : BaseViewModel() {
    private val selectedTab = MutableLiveData<Int>()

    fun selectedTab(): LiveData<Int> = selectedTab

    fun showBookshelf(index: Int, container: FrameLayout, fragmentManager: FragmentManager) {
        // Any index other than 0 or 1 falls to the purchased list, e.g. 7 shows that list and
        // still publishes 7.
        val fragment = when (index) {
            0 -> FavoriteBookshelfFragment.create()
            1 -> LatestBookshelfFragment.create()
            else -> BuyComicsBookshelfFragment.create()
        }
        // Each call makes a new fragment that replaces whatever the container holds; the commit
        // runs asynchronously.
        fragmentManager.beginTransaction().replace(container.id, fragment).commit()
        // Set through value, so this must run on the main thread.
        selectedTab.value = index
    }
}
