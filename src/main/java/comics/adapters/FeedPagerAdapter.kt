package comics.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melnevex.ookbeecomics.android.modules.FeedNews.Fragments.AllFeedFragment
import com.melnevex.ookbeecomics.android.modules.FeedNews.Fragments.MyFeedFragment

// behavior 1: only the current fragment is resumed
class FeedPagerAdapter(fm: androidx.fragment.app.FragmentManager, private val pageTitles: List<String>) : FragmentStatePagerAdapter(fm, 1) {

    /**
     * One tab per title; positions past 0 all build a MyFeedFragment, so only the first two titles
     * get distinct pages.
     */
    override fun getCount(): Int {
        return this.pageTitles.count()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return this.pageTitles[position]
    }

    /**
     * A new fragment instance is built on each call, so page state is not kept in this adapter.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> AllFeedFragment.newInstance()
            else -> MyFeedFragment.newInstance("my_feed")
        }
    }

}
