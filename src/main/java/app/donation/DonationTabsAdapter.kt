package app.donation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments.AllWriterRecentlyDonationFragment
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments.AllWriterSummaryDonationFragment

class DonationTabsAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val tabs: List<String>,
    private val comicId: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * One page per tab title; the titles themselves are not passed to the fragments.
     */
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the summary tab; every other position shows recent donations, so extra
        // tabs repeat that page.
        return when (position) {
            0 -> AllWriterSummaryDonationFragment.newInstance(comicId)
            else -> AllWriterRecentlyDonationFragment.newInstance(comicId)
        }
    }
}
