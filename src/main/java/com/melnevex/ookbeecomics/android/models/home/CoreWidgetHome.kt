package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName

/**
 * The answer of a home menu request (explore menu, club menu): one widget whose items are the menu
 * entries.
 */
data class CoreWidgetHome(
    @SerializedName("apiVersion")
    val apiVersion: String = "",
    @SerializedName("data")
    val data: Widget
)
