package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName

/**
 * The explore page answer, also cached in the base_explore table, where every column is NOT NULL.
 */
data class CoreExpo(
    val id: Int = 0,
    @SerializedName("apiVersion")
    val apiVersion: String = "",
    @SerializedName("data")
    val data: Expo
)
