package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Request body of the Facebook sign-in; the device name, Android id and app code come from
 * BaseLoginModel.
 */
class LoginFacebookBodyModel(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("isRememberMe")
    val isRememberMe: Boolean,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("osVersion")
    val osVersion: String
) : BaseLoginModel()
