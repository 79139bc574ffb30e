package bookshelf.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments.OfflineBookshelfFragment
import com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments.OnlineBookshelfFragment
import com.melnevex.ookbeecomics.android.MVVM.View.UserHistory.UserHistoryFragment

class BookshelfPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val tabs: List<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Position 0 is the online shelf and 1 is user history flagged with ON_BOOKSHELF. Any other
     * position gets the offline shelf, so every tab after the second opens offline.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OnlineBookshelfFragment.newInstance()
            1 -> {
                val bundle = Bundle()
                bundle.putBoolean("ON_BOOKSHELF", true)
                return UserHistoryFragment.newInstance(bundle)
            }
            else -> OfflineBookshelfFragment.newInstance()
        }
    }

    /**
     * The page count follows the tab labels, not the three fragment kinds in createFragment.
     */
    override fun getItemCount() = tabs.size
}
