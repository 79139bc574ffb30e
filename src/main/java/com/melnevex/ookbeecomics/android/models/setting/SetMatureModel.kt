package com.melnevex.ookbeecomics.android.models.setting

import com.google.gson.annotations.SerializedName

/**
 * Request body that turns the mature-content setting on or off.
 */
data class SetMatureModel(
    @SerializedName("status")
    val status: Boolean
)
