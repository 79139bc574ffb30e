package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson builds this with reflection, so a field missing from the JSON can end up null despite a
 * non-null type, and the default for id may not be applied.
 */
data class HistoryModel(
        val id: Int = 999,
        @SerializedName("apiVersion")
        val apiVersion: String,
        @SerializedName("data")
        val `data`: Data
) {
    data class Data(
            @SerializedName("items")
            val items: ArrayList<Item>
    ) {
        /**
         * One entry in the viewing history, keyed by contentId and subContentId.
         */
        data class Item(
                @SerializedName("author")
                val author: String,
                @SerializedName("contentId")
                val contentId: Int,
                @SerializedName("subContentId")
                val subContentId: Int,
                @SerializedName("contentType")
                val contentType: String,
                @SerializedName("id")
                val id: Int,
                @SerializedName("imageurl")
                val imageurl: String,
                @SerializedName("title")
                val title: String,
                @SerializedName("viewDate")
                val viewDate: String,
                @SerializedName("isMature")
                val isMature: Boolean,
                @SerializedName("isDeleted")
                val isDeleted: Boolean,
                @SerializedName("lastRecentReadedChapterId")
                val lastRecentReadedChapterId: Int,
                @SerializedName("coverImageurl")
                val coverImageurl: String
        )
    }
}
