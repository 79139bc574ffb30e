package app.home.ranking

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import java.util.Arrays
import ui.collections.CollectionsFragment

class RankingTabsFragment : CollectionsFragment() {

  companion object Factory {
    fun create(): Fragment {
      return RankingTabsFragment()
    }
  }

  private var tabTitles: ArrayList<String>? = null

  override fun createAdapter(): PagerAdapter {
    // Wrapped in an ArrayList so the coin tab can be removed below; the list from Arrays.asList
    // cannot shrink.
    tabTitles = ArrayList(
        Arrays.asList(
            *arrayOf(
                getString(R.string.comic_hot),
                getString(R.string.comic_rating),
                getString(R.string.comic_popular),
                getString(R.string.comic_coin)
            )
        )
    )
    if (!AppConfig.isStaging) {
      // Outside staging only three tabs remain: hot, rating and popular.
      tabTitles!!.remove(getString(R.string.comic_coin))
    }
    return RankPagerAdapter(childFragmentManager, tabTitles)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws if the fragment is not attached to an activity at this point.
    AnalyticsUtil.getInstanceLazy().trackActivityScreen(activity!!, "comics-ranking")
  }
}
