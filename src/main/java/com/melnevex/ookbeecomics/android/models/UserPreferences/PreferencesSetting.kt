/*
 * Gson maps the stored preferences into a data object whose fields are nullable.
 */
package com.melnevex.ookbeecomics.android.models.UserPreferences

import com.google.gson.annotations.SerializedName

/**
 * The user's saved reading preferences, read from the same path they are submitted to.
 */
data class PreferencesSetting(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * Both fields are nullable, so an answer that leaves one out gives null rather than an empty
     * list or zero.
     */
    data class Data(
        @SerializedName("categoryItemsSelected")
        val categoryItemsSelected: List<Int>?,
        @SerializedName("gender")
        val gender: Int?
    )
}
