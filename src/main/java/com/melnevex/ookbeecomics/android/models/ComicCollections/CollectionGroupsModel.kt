package com.melnevex.ookbeecomics.android.models.ComicCollections

import u9.c_2

/**
 * Every field is non-nullable, so code reading these values assumes each one is present; dates
 * stay as unparsed strings.
 */
data class CollectionGroupsModel(
    @c_2("data")
    val data: Data,
    @c_2("apiVersion")
    val apiVersion : String
) {
    data class Data(
        @c_2("items")
        val items: List<Item>
    ) {
        /**
         * id and itemId are separate Int fields, and equality compares both along with every other
         * field.
         */
        data class Item(
            @c_2("createdDate")
            val createdDate: String,
            @c_2("description")
            val description: String,
            @c_2("iconUrl")
            val iconUrl: String,
            @c_2("id")
            val id: Int,
            @c_2("imageUrl")
            val imageUrl: String,
            @c_2("itemId")
            val itemId: Int,
            @c_2("mobileUrl")
            val mobileUrl: String,
            @c_2("title")
            val title: String,
            @c_2("updatedDate")
            val updatedDate: String
        )
    }
}
