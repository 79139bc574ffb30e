package app.home.ranking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class TopNavPagerAdapter(
  private val fragmentManager: FragmentManager,
  private val pageTitles: List<String>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getCount(): Int {
    return pageTitles.size
  }

  override fun getPageTitle(position: Int): CharSequence? {
    // Throws if position is outside pageTitles; getCount keeps the pager within range.
    val title = pageTitles[position]
    return if (title.isNotEmpty()) {
      title
    } else {
      ""
    }
  }

  override fun getItem(position: Int): Fragment {
    // Position 0 is the popular list and every other position is the recent list, so a third title
    // would repeat the recent page.
    return when (position) {
      0 -> ComicTopHitPopularFragment.create()
      else -> ComicTopHitRecentFragment.create()
    }
  }
}
