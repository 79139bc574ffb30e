package com.melnevex.ookbeecomics.android.models.Authentication

import com.google.gson.annotations.SerializedName

/**
 * Registration reply; all fields are non-null, unlike the request body's fields.
 */
data class RegisterResponseModel(
    @SerializedName("accountId")
    val accountId: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
