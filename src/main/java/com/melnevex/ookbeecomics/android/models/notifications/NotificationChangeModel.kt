package com.melnevex.ookbeecomics.android.models.notifications

import u9.c_2

/**
 * The key here is capitalised "Enabled", unlike the lowercase keys in the other notification
 * models.
 */
data class NotificationChangeModel(
    @c_2("Enabled")
    val enabled: Boolean
)
