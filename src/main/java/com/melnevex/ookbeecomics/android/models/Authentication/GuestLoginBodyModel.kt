package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Request body for guest login; the annotated names, including the capitalised ones, are the exact
 * JSON keys sent.
 */
data class GuestLoginBodyModel(
    @SerializedName("appCode")
    val appCode: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceAuthenticationClaim")
    val deviceAuthenticationClaim: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("IsAppGallery")
    val IsAppGallery: Boolean,
    @SerializedName("OSVersion")
    val OSVersion: String,
    @SerializedName("AppVersion")
    val AppVersion: String
) {


}
