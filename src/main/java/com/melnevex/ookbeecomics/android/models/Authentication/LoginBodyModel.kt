package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Request body of the email sign-in; the device name, Android id and app code come from
 * BaseLoginModel.
 */
class LoginBodyModel(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("isRememberMe")
    val isRememberMe: Boolean,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("osVersion")
    val osVersion: String
) : BaseLoginModel()
