/*
 * Gson maps the history answer into three nested levels. Every field is nullable, so a reader must
 * handle any missing part as null.
 */
package com.melnevex.ookbeecomics.android.models.CheckIn

import com.google.gson.annotations.SerializedName

/** The user's past check-ins, newest first, as the history screen lists them. */
data class CheckInHistoryModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("items")
        val items: List<Item>?
    ) {
        /**
         * date and time arrive as two separate strings, kept as sent.
         */
        data class Item(
            @SerializedName("name")
            val name: String?,
            @SerializedName("date")
            val date: String?,
            @SerializedName("time")
            val time: String?
        )
    }
}
