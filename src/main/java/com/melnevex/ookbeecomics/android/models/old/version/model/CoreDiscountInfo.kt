package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of a comic's discount request: the discount under data, none when absent.
 */
class CoreDiscountInfo(
    @SerializedName("apiVersion")
    val apiVersion: String = "",
    @SerializedName("data")
    val data: DiscountInfo? = null
)
