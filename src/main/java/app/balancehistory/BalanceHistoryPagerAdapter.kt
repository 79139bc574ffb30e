package app.balancehistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.BalanceHistory.FreePassHistoryFragment
import com.melnevex.ookbeecomics.android.MVVM.View.BalanceHistory.RentPassHistoryFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments.CoinHistoryFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments.StarHistoryFragment

/**
 * Positions beyond 2 all resolve to the rent pass tab, so the number of titles decides how many
 * tabs appear. The behaviour flag resumes only the visible page.
 */
class BalanceHistoryPagerAdapter(fragmentManager: FragmentManager, private val mPageTitle: List<String>, private val firstFlag : Boolean, private val secondFlag : Boolean) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)  {
    override fun getCount(): Int = mPageTitle.size
    override fun getPageTitle(position: Int): CharSequence? = mPageTitle[position]

    override fun getItem(p0: Int): Fragment {
        return when (p0) {
            0 -> CoinHistoryFragment.newInstance("Coin")
            // Both flags pass through unchanged to the star history page.
            1 -> StarHistoryFragment.newInstance(firstFlag, secondFlag)
            2 -> FreePassHistoryFragment.newInstance()
            else -> RentPassHistoryFragment.newInstance()
        }
    }
}
