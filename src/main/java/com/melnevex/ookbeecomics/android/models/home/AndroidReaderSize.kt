package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName

/**
 * Reader image widths per Android version, stored as JSON in the preferences.
 */
data class AndroidReaderSize(
    @SerializedName("original") val original: String = "800",
    @SerializedName("android7") val android7: String = "800",
    @SerializedName("android6") val android6: String = "800",
    @SerializedName("android5") val android5: String = "800"
)
