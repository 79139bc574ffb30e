package app.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melnevex.ookbeecomics.android.models.old.version.model.TypeModel
import com.melnevex.ookbeecomics.android.modules.search.Fragment.SearchItemFragment

/**
 * Serves one tab per title, each a search fragment for the same keyword filtered by content type.
 */
class SearchTabPagerAdapter(
        fragmentManager: FragmentManager,
        private val tabTitles: List<String>,
        private val keyword: String
) : FragmentStatePagerAdapter(fragmentManager, 1) {

    /**
     * The tab count comes from tabTitles, so titles must line up with the position-to-type order
     * below.
     */
    override fun getCount() = tabTitles.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> {
            SearchItemFragment.newInstance(TypeModel.TYPE_ALL, keyword)
        }
        1 -> {
            SearchItemFragment.newInstance(TypeModel.TYPE_COMIC, keyword)
        }
        2 -> {
            SearchItemFragment.newInstance(TypeModel.TYPE_USER, keyword)
        }
        3 -> {
            SearchItemFragment.newInstance(TypeModel.TYPE_ILLUSTRATION, keyword)
        }
        else -> {
            // Position 4 and any position past it map to blogs.
            SearchItemFragment.newInstance(TypeModel.TYPE_BLOG, keyword)
        }
    }
}
