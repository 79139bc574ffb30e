package com.melnevex.ookbeecomics.android.models.profile

import com.google.gson.annotations.SerializedName

/**
 * The app's current version on the store, and whether updating to it is forced or only suggested.
 */
class AppUpdateModel(
    @SerializedName("version")
    val version: String = "",
    @SerializedName("isForceUpdate")
    val isForceUpdate: Boolean = false,
    @SerializedName("isWarning")
    val isWarning: Boolean = false
)
