package com.melnevex.ookbeecomics.android.models.UserPreferences

import com.google.gson.annotations.SerializedName

data class PrefComicModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    data class Data(
        @SerializedName("items")
        val items: List<Item>?
    ) {
        /**
         * All properties have defaults, so Gson runs this no-arg constructor and then overwrites
         * only the keys present in the JSON.
         */
        class Item {
            @SerializedName("categoryId")
            val categoryId: Int? = -1

            @SerializedName("categoryName")
            val categoryName: String? = ""

            @SerializedName("description")
            val description: String? = ""

            /**
             * This is set once at construction, when categoryId is still -1, so a missing "id" key
             * gives -1 rather than the parsed categoryId.
             */
            @SerializedName("id")
            val id: Int? = categoryId

            @SerializedName("imageUrl")
            val imageUrl: String? = ""

            @SerializedName("title")
            val title: String? = ""

            @SerializedName("tagPromotion")
            val tagPromotion: String = ""

            @SerializedName("tagPromotion_color")
            val tagPromotion_color: String = "#000000"

            @SerializedName("tagPromotion_alpha")
            val tagPromotion_alpha: Double = 1.0

            @SerializedName("tagTopRight")
            val tagTopRight: String = ""

            @SerializedName("tagTopRight_color")
            val tagTopRight_color: String = "#000000"

            @SerializedName("tagTopRight_alpha")
            val tagTopRight_alpha: Double = 1.0

            /**
             * Items start selected; this is not read from a server key unless one is named
             * "selected".
             */
            var selected = true
        }
    }
}
