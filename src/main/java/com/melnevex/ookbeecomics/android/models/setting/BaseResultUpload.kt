package com.melnevex.ookbeecomics.android.models.setting

import com.google.gson.annotations.SerializedName

/**
 * Answer of the upload calls (temp URL, avatar): the URL sits in data.value.
 */
class BaseResultUpload(
    @SerializedName("apiVersion")
    val apiVersion: String? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    class Data(
        @SerializedName("value")
        val value: String? = null
    )
}
