package app.ui.ranking

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.getColorCompat
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Fragment.TopRankPagerFragment
import com.melnevex.ookbeecomics.android.R

class RankingTabPagerAdapter
constructor(
    val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    val tabTitle: List<String>,
    val allList: ArrayList<ContentItem>,
    val onGoingList: ArrayList<ContentItem>,
    val endList: ArrayList<ContentItem>)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    // The page count follows the titles, not the three lists, so titles and lists must stay in
    // step.
    override fun getItemCount(): Int {
        return tabTitle.size
    }

    // Positions 0 and 1 map to the all and ongoing lists. Every other position falls back to the
    // ended list.
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TopRankPagerFragment.newInstance(allList)
            1 -> TopRankPagerFragment.newInstance(onGoingList)
            else -> TopRankPagerFragment.newInstance(endList)
        }
    }

    // Null tabs and tabs without the custom view are silently skipped.
    private fun selectTab(tab: TabLayout.Tab?, context: Context) {
        if (tab != null) {
            tab.customView?.findViewById<ConstraintLayout>(R.id.clBackground)?.setBackgroundResource(R.drawable.transparent_button)
            tab.customView?.findViewById<TextView>(R.id.tvTitle)?.setTextColor(getColorCompat(context, R.color.pink_theme))
        }
    }

    private fun unselectTab(tab: TabLayout.Tab?, context: Context) {
        if (tab != null) {
            tab.customView?.findViewById<ConstraintLayout>(R.id.clBackground)?.setBackgroundResource(R.drawable.transparent_grey_button)
            tab.customView?.findViewById<TextView>(R.id.tvTitle)?.setTextColor(getColorCompat(context, R.color.grey_D0CEDB))
        }
    }

    // Nothing is set up when context is null. Tabs must already exist in the layout, since
    // getTabAt returns null for missing positions.
    fun setupTabs(tabLayout: TabLayout, context: Context?) {
        context?.let {
            for (position in 0..tabTitle.size) {
                tabLayout.getTabAt(position)?.setCustomView(R.layout.ranking_tab_custom_view)
                tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(R.id.tvTitle)?.text = tabTitle[position]

                // Only the first tab is styled as selected here. The listener below handles later
                // changes.
                if (position == 0) {
                    selectTab(tabLayout.getTabAt(position), context)
                }
            }

            // Reselecting reapplies the selected style. Unselected tabs get the grey background
            // and colour.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    selectTab(tab, context)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    unselectTab(tab, context)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    selectTab(tab, context)
                }
            })
        }
    }
}
