package com.melnevex.ookbeecomics.android.models.LimitDevice

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the "message" and "success" keys; an absent boolean defaults to false.
 */
data class RemoveDeviceModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
