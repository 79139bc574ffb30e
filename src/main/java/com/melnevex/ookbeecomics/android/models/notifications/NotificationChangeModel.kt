package com.melnevex.ookbeecomics.android.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * The key here is capitalised "Enabled", unlike the lowercase keys in the other notification
 * models.
 */
data class NotificationChangeModel(
    @SerializedName("Enabled")
    val enabled: Boolean
)
