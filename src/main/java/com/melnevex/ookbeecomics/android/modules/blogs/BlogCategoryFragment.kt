package com.melnevex.ookbeecomics.android.modules.blogs

import androidx.fragment.app.Fragment
import blog.BlogCategoryAdapter
import app.category2.CategoryApi
import app.category2.CategoryPagerAdapter
import app.category2.CategoryTabFragment
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListCategoryModel
import retrofit2.Call

/**
 * Reuses the category tab screen, swapping in blog categories and a blog pager adapter.
 */
class BlogCategoryFragment : CategoryTabFragment() {

    override fun createAdapter(categoryModelArrayList: ArrayList<CategoryModel>): CategoryPagerAdapter {
        // Child fragment manager because the pages are nested inside this fragment.
        return BlogCategoryAdapter(childFragmentManager, categoryModelArrayList)
    }

    override fun createCall(): Call<CoreListCategoryModel> {
        // A new service is created for each call, and the blog category endpoint is used instead
        // of the comic one.
        return ComicsAPI.getInstance().createService(CategoryApi::class.java).getBlogCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): Fragment {
            return BlogCategoryFragment()
        }
    }
}
