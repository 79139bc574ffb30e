package com.melnevex.ookbeecomics.android.models.TorneDexComics

import com.google.gson.annotations.SerializedName

/**
 * The device id is nullable; Gson omits null fields by default when serializing.
 */
data class TorneDexBodyModel(
    @SerializedName("deviceId")
    val deviceId: String?
)
