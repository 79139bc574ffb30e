package app.frame.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Frame.Fragments.EventFrameFragment
import com.melnevex.ookbeecomics.android.MVVM.View.Frame.Fragments.UserFrameFragment

class TabPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val tabs: List<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * One page per tab label; only the count of labels matters, not their text.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * Position 0 is always the event page and every later position is a user page, so more than
     * two tabs gives several user pages.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0)
            EventFrameFragment.newInstance()
        else
            UserFrameFragment.create()
}
