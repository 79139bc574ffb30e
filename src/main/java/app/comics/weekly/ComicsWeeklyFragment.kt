package app.comics.weekly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class ComicsWeeklyFragment : BaseFragment() {

    private lateinit var pageNavigate: String

    companion object {

        fun newInstance(page: String): Fragment {
            val fragment = ComicsWeeklyFragment()
            val bundle = Bundle()
            bundle.putString("page", page)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Maps a day label to a pager index. The order follows the adapter, where Monday is 0, Sunday
     * is 6 and ended is 7. An unknown or empty label falls back to Monday.
     */
    fun navigateToDay(pageNavigate: String) {

        // The when branches compare against localized strings, so pageNavigate must come from the
        // same string resources to match.
        val page = when (pageNavigate) {
            getString(R.string.nav_sunday) -> 6
            getString(R.string.nav_monday) -> 0
            getString(R.string.nav_tuesday) -> 1
            getString(R.string.nav_wednesday) -> 2
            getString(R.string.nav_thursday) -> 3
            getString(R.string.nav_friday) -> 4
            getString(R.string.nav_saturday) -> 5
            getString(R.string.nav_ended) -> 7
            else -> 0
        }

        // requireView throws if this runs before onViewCreated or after the view is destroyed.
        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(page, true)
    }

    //region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.getInstance().trackContextScreen(context,"comics-weekly")
        // A missing argument becomes an empty string, which lands on index 0.
        pageNavigate = arguments?.getString("page") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_comics_weekly, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab count comes from this array. It needs 8 entries for index 7 (ended) to be
        // reachable.
        val titleList = resources!!.getStringArray(R.array.weekly_string_array)

        val comicsWeeklyAdapter = ComicsWeeklyPagerAdapter(childFragmentManager, titleList)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = comicsWeeklyAdapter
        requireView().findViewById<SmartTabLayout>(R.id.tabLayout).setViewPager(viewPager)

        // This must run after the adapter is attached, or setCurrentItem has no pages to move to.
        navigateToDay(pageNavigate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion
}
