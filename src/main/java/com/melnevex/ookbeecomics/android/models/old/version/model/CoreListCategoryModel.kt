/*
 * A missing "data" or "items" key falls back to an empty holder and an empty list.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a category list answer: the categories sit under "data"."items".
 */
class CoreListCategoryModel(
    @SerializedName("data")
    val data: ListCategoryModel = ListCategoryModel()
) {
    /**
     * Holds the CategoryModel entries in the order sent.
     */
    class ListCategoryModel(
        @SerializedName("items")
        val items: ArrayList<CategoryModel> = arrayListOf()
    )
}
