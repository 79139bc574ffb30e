package app.category2

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListCategoryModel

import wp.b_2
import zp.f_2

interface CategoryApi {

    /**
     * Returns a call for the blog category list; the caller starts it.
     */
    @f_2("categories/blogs")
    fun getBlogCategories(): b_2<CoreListCategoryModel>
}
