package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/** The envelope of a tracked view's answer: the result sits under "data". */
class CoreAnalyticViewModel(
    @SerializedName("data")
    val data: AnalyticViewModel? = null
)
