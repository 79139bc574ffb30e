package com.melnevex.ookbeecomics.android.models.notifications

import com.google.gson.annotations.SerializedName

data class MarkReadModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("apiVersion")
    val apiVersion: String
) {
    /**
     * message and value are typed Any, so callers must check their runtime type before using them.
     */
    data class Data(
        @SerializedName("message")
        val message: Any,
        @SerializedName("succeeded")
        val succeeded: Boolean,
        @SerializedName("value")
        val value: Any
    )
}
