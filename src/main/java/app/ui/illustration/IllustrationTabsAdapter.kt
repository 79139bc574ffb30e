package app.ui.illustration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.Fragments.AllIllustrationFragment

class IllustrationTabsAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val tabs: List<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Positions 0 and 1 map to factory(0) and factory(1); any later tab falls back to factory(0),
     * so tabs past the second repeat the first.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                AllIllustrationFragment.newInstance(0)
            }
            1 -> {
                AllIllustrationFragment.newInstance(1)
            }
            else -> {
                AllIllustrationFragment.newInstance(0)
            }
        }
    }

    /**
     * The page count follows the tab titles, so each title needs a page.
     */
    override fun getItemCount(): Int {
        return tabs.size
    }
}
