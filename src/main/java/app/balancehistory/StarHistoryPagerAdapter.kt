package app.balancehistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments.ChildStarExpireFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments.CoinHistoryFragment

/**
 * Any position after 0 shows the expiry list, so extra titles repeat that page.
 */
class StarHistoryPagerAdapter(fragmentManager: FragmentManager, private val mPageTitle: List<String>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)  {
    override fun getCount(): Int = mPageTitle.size
    override fun getPageTitle(position: Int): CharSequence? = mPageTitle[position]

    override fun getItem(p0: Int): Fragment {
        return when (p0) {
            // Reuses the coin history page, filtered to stars by the type argument.
            0 -> CoinHistoryFragment.newInstance("Star")
            else -> ChildStarExpireFragment.newInstance()
        }
    }
}
