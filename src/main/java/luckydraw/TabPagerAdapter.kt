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

    override fun g(): Int {
        return tabs.size
    }

    /**
     * Positions 0, 1 and 2 map to fixed child kinds. Every other position falls back to announce,
     * whatever the tab titles say.
     */
    override fun H(position: Int): Fragment {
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
    private fun styleSelectedTab(tab: TabLayout.g_2?, context: Context) {
        tab?.let {
            val customView = tab.e()
            val textView = customView?.findViewById<TextView>(R.id.tvTabTitle)
            textView?.let { tv ->
                tv.setTextColor(resolveColor(context, R.color.white_default))
                tv.setBackgroundResource(R.drawable.lucky_draw_active_tab)
            }
        }
    }

    private fun styleUnselectedTab(tab: TabLayout.g_2?, context: Context) {
        tab?.let {
            val customView = tab.e()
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
                val tab = tabLayout.A(i)
                // The custom layout must be set before looking up tvTabTitle, because that view
                // exists only in that layout.
                tab?.n(R.layout.lucky_draw_custom_tab_layout)
                val tabTitleView = tabLayout.A(i)?.e()?.findViewById<TextView>(R.id.tvTabTitle)
                tabTitleView?.let { tv ->
                    tv.text = tabs[i]
                }
                // The first tab is styled as selected up front, because the listener reacts only
                // to later selection changes.
                if (i == 0) {
                    styleSelectedTab(tabLayout.A(i), context)
                }
            }
            tabLayout.g(
                object : TabLayout.d_2 {
                    override fun a(tab: TabLayout.g_2?) {
                        styleSelectedTab(tab, context)
                    }

                    // Reselecting a tab keeps the selected style rather than toggling it.
                    override fun b(tab: TabLayout.g_2?) {
                        styleSelectedTab(tab, context)
                    }

                    // The tab losing selection returns to the inactive colour and background.
                    override fun c(tab: TabLayout.g_2?) {
                        styleUnselectedTab(tab, context)
                    }
                }
            )
        }
    }
}
