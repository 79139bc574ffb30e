package com.melnevex.ookbeecomics.android.models.LuckyDraw

import com.google.gson.annotations.SerializedName

/**
 * The wrapper nests the item list under "data", alongside the "apiVersion" string.
 */
data class LuckyDrawModel(
        @SerializedName("apiVersion")
        val apiVersion: String,
        @SerializedName("data")
        val data: Data)
