package com.melnevex.ookbeecomics.android.models.ComicCollections

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-nullable, so code reading these values assumes each one is present; dates
 * stay as unparsed strings.
 */
data class CollectionGroupsModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("apiVersion")
    val apiVersion : String
) {
    data class Data(
        @SerializedName("items")
        val items: List<Item>
    ) {
        /**
         * id and itemId are separate Int fields, and equality compares both along with every other
         * field.
         */
        data class Item(
            @SerializedName("createdDate")
            val createdDate: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("iconUrl")
            val iconUrl: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("imageUrl")
            val imageUrl: String,
            @SerializedName("itemId")
            val itemId: Int,
            @SerializedName("mobileUrl")
            val mobileUrl: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("updatedDate")
            val updatedDate: String
        )
    }
}
