package com.melnevex.ookbeecomics.android.models.UserPreferences

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper for the category list; every field is nullable because Gson leaves keys missing
 * from the JSON as null.
 */
data class PrefCatefgoryModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    data class Data(
        @SerializedName("items")
        val items: List<Item>?
    ) {
        data class Item(
            @SerializedName("categoryTypeId")
            val categoryTypeId: Int?,
            @SerializedName("displayName")
            val displayName: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("itemId")
            val itemId: Int?,
            @SerializedName("name")
            val name: Any?,
            var selected: Boolean = false
        )
    }
}
