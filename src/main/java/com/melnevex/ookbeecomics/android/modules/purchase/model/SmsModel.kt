package com.melnevex.ookbeecomics.android.modules.purchase.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null Kotlin types, yet Gson can still leave them null.
 */
data class SmsModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("sendTo")
    val sendTo: String
)
