package com.melnevex.ookbeecomics.android.models.UserPreferences

import com.google.gson.annotations.SerializedName

data class PrefSubmitResponseModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * value is null when the response has no "value" key, so callers cannot tell that apart from
     * false unless they check for null.
     */
    data class Data(
        @SerializedName("value")
        val value: Boolean?
    )
}
