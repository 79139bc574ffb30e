/*
 * Gson maps a search page into data, its items and each hit's fields. apiVersion, title, imageUrl
 * and author may be null, while a missing id or isMature is left by Gson at its primitive default
 * of 0 or false.
 */
package com.melnevex.ookbeecomics.android.models.Search

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * One page of search hits for a keyword and a content type (comic, user, illustration, blog, or all
 * of them).
 */
data class SearchResultModel(

    @SerializedName("apiVersion")
    val apiVersion: String?,

    @SerializedName("data")
    val data: Data

) {
    /**
     * items holds this page's hits in the order they appear in the JSON.
     */
    data class Data(

        @SerializedName("items")
        val items: ArrayList<Item>

    ) {
        /**
         * type is one of TypeModel's names and says which screen the hit opens; id is that
         * screen's content id.
         */
        data class Item(

            @SerializedName("id")
            val id: Int,

            @SerializedName("type")
            val type: String,

            @SerializedName("title")
            val title: String?,

            @SerializedName("imageUrl")
            val imageUrl: String?,

            @SerializedName("author")
            val author: String?,

            @SerializedName("isMature")
            val isMature: Boolean
        )
    }
}
