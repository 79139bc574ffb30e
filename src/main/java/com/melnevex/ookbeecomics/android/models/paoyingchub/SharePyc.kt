package com.melnevex.ookbeecomics.android.models.paoyingchub

import com.google.gson.annotations.SerializedName

/** Whether sharing the game earns a play, and how many shares are left. */
data class SharePyc(
    @SerializedName("isActive") var isActive: Boolean = false,
    @SerializedName("quota") var quota: Int = 0
)
