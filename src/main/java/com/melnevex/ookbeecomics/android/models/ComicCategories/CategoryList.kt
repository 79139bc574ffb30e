/*
 * Gson fills the category answer into nested Data and Item classes, and items built locally go
 * through the same Item constructor.
 */
package com.melnevex.ookbeecomics.android.models.ComicCategories

import com.google.gson.annotations.SerializedName

/**
 * A list of comic categories (main categories, featured and popular sub-categories); the gallery
 * filter also builds its sort options and "all" entries as items of this shape.
 */
data class CategoryList(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * id names the list as a whole, while the entries are in items, a mutable ArrayList.
     */
    data class Data(
        @SerializedName("id")
        val id: String?,
        @SerializedName("items")
        val items: ArrayList<Item>
    ) {
        /**
         * The JSON key _id fills id, and itemId is a separate field. Every field is nullable, so
         * an item built locally can leave out whatever it does not need.
         */
        data class Item(
            @SerializedName("categoryName")
            val categoryName: String?,
            @SerializedName("displayName")
            val displayName: String?,
            @SerializedName("_id")
            val id: Int?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("itemId")
            val itemId: Int?,
            @SerializedName("name")
            val name: String?
        )
    }
}
