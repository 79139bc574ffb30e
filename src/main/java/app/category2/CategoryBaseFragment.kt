package app.category2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager


import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel

import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

abstract class CategoryBaseFragment : BaseFragment() {

    private val categories = ArrayList<CategoryModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tabs are built once; when the view is recreated the list is kept, so names are not added
        // again.
        if (categories.isEmpty()) {
            getTabNames().forEach { tabName ->
                categories.add(CategoryModel().apply {
                    // Only displayName is set; these categories carry no other data.
                    this.displayName = tabName
                })
            }
        }

        // The adapter is made anew on each view creation but reads the same category list.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = createAdapter(categories)
        requireView().findViewById<SmartTabLayout>(R.id.tabLayout).also {
            // The tab strip is bound after the adapter is set, so it can read the page titles.
            it.setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        }
    }

    protected abstract fun getTabNames(): Array<String>

    protected abstract fun createAdapter(categoryList: ArrayList<CategoryModel>?): PagerAdapter?
}
