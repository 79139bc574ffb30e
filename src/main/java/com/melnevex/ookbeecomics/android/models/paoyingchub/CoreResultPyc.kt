package com.melnevex.ookbeecomics.android.models.paoyingchub

import com.google.gson.annotations.SerializedName

/** Envelope of a rock-paper-scissors answer: the API version and the ResultPyc under "data". */
data class CoreResultPyc(
    @SerializedName("apiVersion") var apiVersion: String? = null,
    @SerializedName("data") var data: ResultPyc = ResultPyc()
)
