package com.melnevex.ookbeecomics.android.models.base

import com.google.gson.annotations.SerializedName

/** Plain result of a submit call: whether the server took it, and the keys it granted. */
data class CoreResultRespond(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("isSucceeded")
        val isSucceeded: Boolean,
        @SerializedName("message")
        val message: String?,
        @SerializedName("key")
        val key: Int
    )
}
