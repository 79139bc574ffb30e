package com.melnevex.ookbeecomics.android.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from a response with a data object and an apiVersion string.
 */
data class CountNotificatonModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("apiVersion")
    val apiVersion: String
) {
    data class Data(
        @SerializedName("count")
        val count: Int,
        @SerializedName("id")
        val id: Int
    )
}
