package app.home.ranking

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melnevex.ookbeecomics.android.R
import ui.collections.CollectionsFragment

class TopNavFragment : CollectionsFragment() {

  companion object Factory {
    fun newInstance(tagName: String): TopNavFragment {
      val bundle = Bundle()
      bundle.putString("TAG_NAME", tagName)
      val topNavFragment = TopNavFragment()
      topNavFragment.arguments = bundle
      return topNavFragment
    }
  }

  /**
   * Set in onAttach only when a TAG_NAME argument exists; reading it in onViewCreated without one
   * throws.
   */
  lateinit var tagName: String

  override fun createAdapter(): PagerAdapter =
      TopNavPagerAdapter(childFragmentManager, listOf(getString(R.string.comic_best_seller), getString(R.string.comic_best_view)))

  fun selectTab(tagName: String) {
    // Page indexes follow the title order in createAdapter: best seller is 0, best view is 1.
    // Unknown tags fall back to 0.
    val page = when (tagName) {
      getString(R.string.nav_top_coin) -> 0
      getString(R.string.nav_top_view) -> 1
      else -> 0
    }
    // Does nothing if the view is not created yet or has no viewPager.
    view?.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(page, true)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.getString("TAG_NAME")?.let {
      tagName = it
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    selectTab(tagName)
  }
}
