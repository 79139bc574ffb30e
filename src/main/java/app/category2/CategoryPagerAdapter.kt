package app.category2

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel

import java.util.ArrayList

abstract class CategoryPagerAdapter(
    private val fragmentManager: FragmentManager,
    protected var categories: ArrayList<CategoryModel>
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Page count follows the shared list, so it changes when the list is refilled in place.
     */
    override fun getCount(): Int = categories.size

    /**
     * Tab titles come from displayName; a position outside the list throws.
     */
    override fun getPageTitle(position: Int): CharSequence? = categories[position].displayName
}
