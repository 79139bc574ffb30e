package ui.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.ui.me.custom.view.CustomTabLayout

abstract class CollectionsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_collections, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter has to be set before setupWithViewPager, because the tabs are built from the
        // adapter's pages.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = createAdapter()

        // The same pager is looked up again by id here, so both calls must use the same
        // ResourceIds entry.
        requireView().findViewById<CustomTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }

    /**
     * Subclasses supply the pages; this is called once in each onViewCreated, so a recreated view
     * gets a new adapter.
     */
    abstract fun createAdapter(): PagerAdapter
}
