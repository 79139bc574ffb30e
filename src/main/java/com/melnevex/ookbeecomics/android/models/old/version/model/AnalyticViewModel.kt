package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/** Whether the analytics api counted a tracked view. */
class AnalyticViewModel(
    @SerializedName("succeeded")
    val succeeded: Boolean = false
)
