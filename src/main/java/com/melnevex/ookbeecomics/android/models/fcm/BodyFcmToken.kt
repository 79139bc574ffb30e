package com.melnevex.ookbeecomics.android.models.fcm

import com.google.gson.annotations.SerializedName

/**
 * The body of the push-token registration: the device's push token.
 */
data class BodyFcmToken(
    @SerializedName("token")
    val token: String
)
