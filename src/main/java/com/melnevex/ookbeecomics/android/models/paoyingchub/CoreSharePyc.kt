package com.melnevex.ookbeecomics.android.models.paoyingchub

import com.google.gson.annotations.SerializedName

/** Envelope of a rock-paper-scissors answer: the API version and the SharePyc under "data". */
data class CoreSharePyc(
    @SerializedName("apiVersion") var apiVersion: String? = null,
    @SerializedName("data") var data: SharePyc = SharePyc()
)
