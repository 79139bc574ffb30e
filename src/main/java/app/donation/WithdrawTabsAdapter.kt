package app.donation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments.DonationWithdrawRedeemDetailFragment
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments.DonationWithdrawRedeemHistoryFragment
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments.DonationWithdrawSummaryFragment

/**
 * Pages are built by ViewPager2 from a position; the tab titles only set how many pages exist, not
 * which fragment each one shows.
 */
class WithdrawTabsAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val tabs: List<String>
) : FragmentStateAdapter(fragmentManager,lifecycle) {
    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Any position past 1 falls to the history page, so a fourth tab title would show a second
        // history page.
        return when(position) {
            0 -> DonationWithdrawSummaryFragment.create()
            1 -> DonationWithdrawRedeemDetailFragment.newInstance()
            else -> DonationWithdrawRedeemHistoryFragment.newInstance()
        }
    }
}
