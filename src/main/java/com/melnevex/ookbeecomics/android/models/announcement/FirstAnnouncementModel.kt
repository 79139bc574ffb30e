/*
 * Gson fills data, its item list and each picture's title, image and link.
 */
package com.melnevex.ookbeecomics.android.models.announcement

import com.google.gson.annotations.SerializedName

/**
 * The first-announcement answer: the pictures shown when the app opens, each with the link it
 * opens.
 */
data class FirstAnnouncementModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * data may be null while items is declared non-null, so a reader checks data first.
     */
    data class Data(
        @SerializedName("items")
        val items: ArrayList<Item>
    ) {
        /**
         * Every field may be null, so an item can lack a title, a picture or a link.
         */
        data class Item(
            @SerializedName("title")
            val title: String?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("link")
            val link: String?
        )
    }
}
