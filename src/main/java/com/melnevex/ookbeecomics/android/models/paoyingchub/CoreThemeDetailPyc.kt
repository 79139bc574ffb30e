package com.melnevex.ookbeecomics.android.models.paoyingchub

import com.google.gson.annotations.SerializedName

/** Envelope of a rock-paper-scissors answer: the API version and the ThemeDetailPyc under "data". */
data class CoreThemeDetailPyc(
    @SerializedName("apiVersion") var apiVersion: String? = null,
    @SerializedName("data") var data: ThemeDetailPyc = ThemeDetailPyc()
)
