package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/** The body of a tracked view: the address of the device that viewed. */
class AnalyticIpAddressModel(
    @SerializedName("ipAddress")
    val ipAddress: String = ""
)
