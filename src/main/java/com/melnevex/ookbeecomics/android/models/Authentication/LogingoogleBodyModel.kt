package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Request body of the Google sign-in, carrying the server auth code Google issued.
 */
class LogingoogleBodyModel(
    @SerializedName("appCode")
    val appCode: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("authCode")
    val authCode: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("isRememberMe")
    val isRememberMe: Boolean,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("platform")
    val platform: String
)
