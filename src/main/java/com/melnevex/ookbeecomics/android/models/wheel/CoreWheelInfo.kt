/*
 * Gson fills both fields from the response JSON; if "data" is absent, data stays uninitialised and
 * reading it throws.
 */
package com.melnevex.ookbeecomics.android.models.wheel

import com.google.gson.annotations.SerializedName

/**
 * Response envelope of a key activity's state. Read from JSON by Gson.
 */
class CoreWheelInfo {
    @SerializedName("apiVersion") var apiVersion: String? = null
    @SerializedName("data") lateinit var data: WheelInfo
}
