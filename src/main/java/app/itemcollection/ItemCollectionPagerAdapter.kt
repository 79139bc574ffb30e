package app.itemcollection

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.getColorCompat
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Fragments.ItemCollectionCollectRewardFragment
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Fragments.ItemCollectionFragment
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Fragments.ItemCollectionHistoryFragment
import com.melnevex.ookbeecomics.android.R

/**
 * The number of pages comes from tabs.size, but createFragment maps positions by itself, so tabs
 * must be ordered to match it.
 */
class ItemCollectionPagerAdapter(
    val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    val tabs: List<String>
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {
    override fun getItemCount(): Int = tabs.size

    /**
     * Position 0 is the collection page and 1 the collect-reward page; every other position, 2 or
     * more, gets the history page.
     */
    override fun createFragment(position: Int): Fragment {

        return when (position) {

            1 -> {
                ItemCollectionCollectRewardFragment.newInstance()
            }
            0 -> {
                ItemCollectionFragment.newInstance()
            }
            else -> {
                ItemCollectionHistoryFragment.newInstance()
            }
        }
    }

    /**
     * Call after the TabLayout has its tabs, since custom views are only set on tabs that already
     * exist.
     */
    fun setupTabs(tabLayout: TabLayout, context: Context?, position: Int) {
        context ?: return
        // The range includes tabs.size, and tabs[i] is read even when getTabAt(i) returns null.
        for (i in 0..tabs.size) {
            tabLayout.getTabAt(i)?.setCustomView(R.layout.item_collection_tab_custom_view)
            tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)?.text =
                tabs[i]
        }
        // Each call adds one more listener and never removes the earlier ones.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {

                    tab.customView?.findViewById<ConstraintLayout>(R.id.clBackground)
                        ?.setBackgroundResource(R.drawable.item_collection_custom_tab_bg)
                    // The colour resource id goes through getColorCompat before it is used as the
                    // text colour.
                    tab.customView?.findViewById<TextView>(R.id.tvTitle)
                        ?.setTextColor(context.getColorCompat(R.color.red_E50800))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    tab.customView?.findViewById<ConstraintLayout>(R.id.clBackground)
                        ?.setBackgroundResource(R.drawable.ripple_effect_layout)
                    tab.customView?.findViewById<TextView>(R.id.tvTitle)
                        ?.setTextColor(context.getColorCompat(R.color.black_3F3F3F))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // A reselected tab keeps the selected style
                tab?.let {
                    tab.customView?.findViewById<ConstraintLayout>(R.id.clBackground)
                        ?.setBackgroundResource(R.drawable.item_collection_custom_tab_bg)
                    tab.customView?.findViewById<TextView>(R.id.tvTitle)
                        ?.setTextColor(context.getColorCompat(R.color.red_E50800))
                }
            }

        })
        // Selecting the start tab after the listener is added lets it apply the selected style; a
        // tab that is already selected calls onTabReselected instead.
        tabLayout.getTabAt(position)?.select()
    }

}
