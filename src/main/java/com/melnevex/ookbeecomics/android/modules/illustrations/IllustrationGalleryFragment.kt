/*
 * Supplies the pager adapter that CollectionsFragment asks for: a TitledFragmentPagerAdapter on
 * childFragmentManager, so its pages belong to this fragment, with the hot and all titles read
 * from string resources whenever the adapter is built.
 */
package com.melnevex.ookbeecomics.android.modules.illustrations

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import app.grid.TitledFragmentPagerAdapter
import com.melnevex.ookbeecomics.android.R
import ui.collections.CollectionsFragment

/**
 * The illustrations tab of the main screen: the hot rankings, then all illustrations, in the
 * order TitledFragmentPagerAdapter builds its pages.
 */
class IllustrationGalleryFragment : CollectionsFragment() {

    override fun createAdapter(): PagerAdapter =
        TitledFragmentPagerAdapter(
            childFragmentManager,
            arrayListOf(getString(R.string.illustration_hot), getString(R.string.illustration_all))
        )

    companion object {
        fun newInstance(): Fragment = IllustrationGalleryFragment()
    }
}
