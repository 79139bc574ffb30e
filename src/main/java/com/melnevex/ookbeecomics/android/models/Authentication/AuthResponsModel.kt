package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Generic server reply carrying a message and a success flag.
 */
data class AuthResponsModel(
        @SerializedName("message")
        val message: String,
        @SerializedName("success")
        val success: Boolean
)
