package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Sign-out body; the refresh token is nullable, so a null value can be passed here.
 */
data class SignOutBodyModel(
        @SerializedName("refreshToken")
        val refreshToken: String?
)
