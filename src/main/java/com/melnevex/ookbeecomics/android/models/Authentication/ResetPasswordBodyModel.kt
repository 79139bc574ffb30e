package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying only the email; the field is required.
 */
data class ResetPasswordBodyModel(
        @SerializedName("email")
        val email: String
)
