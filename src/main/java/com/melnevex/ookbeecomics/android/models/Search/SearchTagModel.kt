/*
 * Gson reads the tag answer into data, items and each tag's title and link. All of them are
 * nullable, so any level can be absent.
 */
package com.melnevex.ookbeecomics.android.models.Search

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The tags offered on the search screen; each opens its link (an obcom:// scheme or an address).
 */
data class SearchTagModel(

    @SerializedName("apiVersion")
    val apiVersion: String?,

    @SerializedName("data")
    val data: Data?

) {
    data class Data(

        @SerializedName("items")
        val items: ArrayList<Item>?

    ) {
        /**
         * link is kept as the raw string; whether it is a scheme link or an address is decided
         * where it is opened.
         */
        data class Item(

            @SerializedName("title")
            val title: String?,

            @SerializedName("link")
            val link: String?
        )
    }
}
