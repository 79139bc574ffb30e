package com.melnevex.ookbeecomics.android.models.Challenges

import com.google.gson.annotations.SerializedName

/**
 * Reply after submitting a challenge. Read succeeded, not just a non-null data block.
 */
data class ChallengeResponseModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * message is typed Any? because its JSON shape is not fixed.
     */
    data class Data(
        @SerializedName("message")
        val message: Any?,
        @SerializedName("succeeded")
        val succeeded: Boolean,
        @SerializedName("value")
        val value: Int
    )
}
