package com.melnevex.ookbeecomics.android.models.setting

import com.google.gson.annotations.SerializedName

/**
 * Answer to a mature-content setting change.
 */
data class SetMatureResponseModel(
    @SerializedName("apiVersion")
    val apiVersion: String?
)
