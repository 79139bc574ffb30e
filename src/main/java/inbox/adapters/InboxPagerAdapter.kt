package inbox.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melnevex.ookbeecomics.android.modules.Inbox.Fragments.InventoryFragment
import com.melnevex.ookbeecomics.android.modules.Inbox.Fragments.MessageFragment
import com.melnevex.ookbeecomics.android.modules.Inbox.Fragments.NotificationFragment

/**
 * Page count comes from the titles list, so each title must match a page. Positions 0 to 2 map to
 * message, inventory and notification pages, and any position past 2 shows another notification
 * page.
 */
class InboxPagerAdapter(fragmentManager: FragmentManager, mPageTitle: List<String>) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
){
    private val titles: List<String> = mPageTitle
    override fun getCount(): Int {
        return titles.size
    }
    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> MessageFragment.newInstance()
            1 -> InventoryFragment.newInstance()
            2 -> NotificationFragment.newInstance()
            else -> NotificationFragment.newInstance()
        }
    }
}
