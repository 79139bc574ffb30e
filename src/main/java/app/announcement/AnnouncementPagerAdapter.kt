package app.announcement

import app.model.MainAnnouncementModel
import app.util.getColorCompat

import android.content.Context
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.Announcement.MainAnnouncementFragment

/**
 * There is one page per announcement item. The list is read directly, so changing it needs the
 * adapter told separately.
 */
class AnnouncementPagerAdapter (
    val fm : FragmentManager,
    val lifecycle : Lifecycle,
    val dataList : ArrayList<MainAnnouncementModel.Data.Item>
) : FragmentStateAdapter(fm,lifecycle) {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each page gets only the item's image URL, title and link, so changing an item later does
        // not reach an existing fragment.
        return MainAnnouncementFragment.newInstance(dataList[position].imageUrl,dataList[position].title,dataList[position].link)
    }

    /**
     * Nothing happens when context is null: no tab views, no listener and no selection.
     */
    fun setupTabs(tab : TabLayout, context: Context?, selectedPosition: Int){
        context?.let { ctx ->
            for (i in 0..dataList.size){
                // Each tab at index i is given the custom layout and then the group name of the
                // item at the same index.
                val customTab = tab.getTabAt(i)
                customTab?.setCustomView(R.layout.main_announcement_custom_tab_layout)
                val tvTitle = tab.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.text = dataList[i].groupName
            }
            // The listener is added before the tab at selectedPosition is touched, so any callback
            // that causes goes through the styling below.
            tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Both selected and reselected apply the selected style, so a tab that is reselected keeps the
                // same colour.
                override fun onTabSelected(changedTab: TabLayout.Tab?) {
                    onTabSelectedStyle(changedTab,ctx)
                }

                override fun onTabReselected(changedTab: TabLayout.Tab?) {
                    onTabSelectedStyle(changedTab,ctx)

                }

                // Unselected restores the default title colour.
                override fun onTabUnselected(changedTab: TabLayout.Tab?) {
                    onTabUnselectedStyle(changedTab,ctx)
                }

            })
            val selectedTab = tab.getTabAt(selectedPosition)
            selectedTab?.select()
        }

    }

    /**
     * This only recolours the tvTitle view from the custom tab layout. Tabs without that layout
     * are left unchanged.
     */
    private fun onTabSelectedStyle(tab : TabLayout.Tab?, context: Context){
        tab?.let {
            tab.customView?.let {
                val tvTitle = it.findViewById<TextView>(R.id.tvTitle)
                context?.let { ctx ->
                    tvTitle?.setTextColor(ctx.getColorCompat(R.color.notificationColor))
                }
            }

        }
    }
    private fun onTabUnselectedStyle(tab : TabLayout.Tab?, context: Context){
        tab?.let {
            tab.customView?.let {
                val tvTitle = it.findViewById<TextView>(R.id.tvTitle)
                context?.let { ctx ->
                    tvTitle?.setTextColor(ctx.getColorCompat(R.color.black_3F3F3F))
                }
            }

        }
    }
}
