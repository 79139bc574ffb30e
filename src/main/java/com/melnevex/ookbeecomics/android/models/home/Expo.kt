package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName

/**
 * The explore page's widgets, in the order they are shown.
 */
data class Expo(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("items")
    val items: ArrayList<ExpoHome> = ArrayList(),
    @SerializedName("updateDate")
    val updateDate: String = ""
)
