package luckydraw

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.Fragment.LuckyDrawChildFragment
import com.melnevex.ookbeecomics.android.R
import app.util.resolveColor

class TabPagerAdapter(
    val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    val tabs: List<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Positions 0, 1 and 2 map to fixed child kinds. Every other position falls back to announce,
     * whatever the tab titles say.
     */
    override fun createFragment(position: Int): Fragment {
         if (position == 0)
            return LuckyDrawChildFragment.newInstance("all")
        else if (position == 1)
            return LuckyDrawChildFragment.newInstance("redemptions")
        else if (position == 2)
            return LuckyDrawChildFragment.newInstance("activity")
        return LuckyDrawChildFragment.newInstance("announce")
    }

    /**
     * Only tabs whose custom view contains tvTabTitle are restyled. Other tabs are left untouched.
     */
    private fun styleSelectedTab(tab: TabLayout.Tab?, context: Context) {
        tab?.let {
            val customView = tab.customView
            val textView = customView?.findViewById<TextView>(R.id.tvTabTitle)
            textView?.let { tv ->
                tv.setTextColor(resolveColor(context, R.color.white_default))
                tv.setBackgroundResource(R.drawable.lucky_draw_active_tab)
            }
        }
    }

    private fun styleUnselectedTab(tab: TabLayout.Tab?, context: Context) {
        tab?.let {
            val customView = tab.customView
            val textView = customView?.findViewById<TextView>(R.id.tvTabTitle)
            textView?.let { tv ->
                tv.setTextColor(resolveColor(context, R.color.black_3F3F3F))
                tv.setBackgroundResource(R.drawable.lucky_draw_inactive_tab)
            }
        }
    }

    fun setupTabs(tabLayout: TabLayout, context: Context?) {
        // Without a context nothing is set up, not even the selection listener.
        context?.let { context ->
            for (i in 0..tabs.size) {
                // Give each tab the custom layout and its title
                val tab = tabLayout.getTabAt(i)
                // The custom layout must be set before looking up tvTabTitle, because that view
                // exists only in that layout.
                tab?.setCustomView(R.layout.lucky_draw_custom_tab_layout)
                val tabTitleView = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTabTitle)
                tabTitleView?.let { tv ->
                    tv.text = tabs[i]
                }
                // The first tab is styled as selected up front, because the listener reacts only
                // to later selection changes.
                if (i == 0) {
                    styleSelectedTab(tabLayout.getTabAt(i), context)
                }
            }
            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        styleSelectedTab(tab, context)
                    }

                    // Reselecting a tab keeps the selected style rather than toggling it.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        styleSelectedTab(tab, context)
                    }

                    // The tab losing selection returns to the inactive colour and background.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        styleUnselectedTab(tab, context)
                    }
                }
            )
        }
    }
}
