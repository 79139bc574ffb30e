package app.category2

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListCategoryModel

import retrofit2.Call
import retrofit2.http.GET

interface CategoryApi {

    /**
     * Returns a call for the blog category list; the caller starts it.
     */
    @GET("categories/blogs")
    fun getBlogCategories(): Call<CoreListCategoryModel>
}
