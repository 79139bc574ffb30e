package com.melnevex.ookbeecomics.android.models.notifications

import com.google.gson.annotations.SerializedName

data class NotificationChangeResponseModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("apiVersion")
    val apiVersion: String
) {
    /**
     * Here value is a Boolean, unlike the Any-typed value in MarkReadModel.
     */
    data class Data(
        @SerializedName("value")
        val value: Boolean
    )
}
