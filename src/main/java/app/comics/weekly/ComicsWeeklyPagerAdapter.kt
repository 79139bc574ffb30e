package app.comics.weekly

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.ComicList.ComicListFragment
import com.melnevex.ookbeecomics.android.modules.comics.comicday.view.ComicsDayFragment

/**
 * Page count and titles come from the title array, and pages are built lazily per position.
 */
class ComicsWeeklyPagerAdapter(val fragmentManager: FragmentManager, val title: Array<String>) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return title.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }

    /**
     * Position 0 (Monday) maps to day 1 and position 6 (Sunday) to day 0, which suggests
     * Sunday-based day numbers. Position 7 is the ended list. Any larger position repeats Sunday.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ComicsDayFragment.newInstance(1)
            1 -> ComicsDayFragment.newInstance(2)
            2 -> ComicsDayFragment.newInstance(3)
            3 -> ComicsDayFragment.newInstance(4)
            4 -> ComicsDayFragment.newInstance(5)
            5 -> ComicsDayFragment.newInstance(6)
            6 -> ComicsDayFragment.newInstance(0)
            7 -> ComicListFragment.newInstance()
            else -> ComicsDayFragment.newInstance(0)
        }
    }
}
