package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The payload of the calls that only report whether they succeeded.
 */
class BooleanModel(
    @SerializedName("isSuccess")
    val isSuccess: Boolean = false
)
