/*
 * Supplies the home tab's pages to a ViewPager and returns a fresh fragment on each getItem call.
 * The state adapter may drop off-screen pages and call getItem again to rebuild them. Only the
 * current page is resumed; the others stay started.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melnevex.ookbeecomics.android.modules.comics.comiclatest.ComicsLatestFragment
import com.melnevex.ookbeecomics.android.modules.home.Recommended.RecommendedFragment
import com.melnevex.ookbeecomics.android.modules.home.newhome.NewHomeFragment

/**
 * The home tab's pages, in the order of its titles: the home feed, "for you", the Thai creators'
 * feed (we create) and the latest comics, the last one set below the home header.
 */
class HomePagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * Every position from 3 up gives the latest-comics page, so titles beyond four entries all
     * repeat it.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> NewHomeFragment.newInstance("EXPLORE")
        1 -> RecommendedFragment.newInstance()
        2 -> NewHomeFragment.newInstance("WE_CREATE")
        else -> ComicsLatestFragment.newInstance(true)
    }
}
