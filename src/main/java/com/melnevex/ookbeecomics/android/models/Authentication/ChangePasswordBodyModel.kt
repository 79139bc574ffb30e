package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Holds both new and confirm fields; their match is not checked here.
 */
data class ChangePasswordBodyModel(
    @SerializedName("confirmPassword")
    val confirmPassword: String,
    @SerializedName("currentPassword")
    val currentPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
)
