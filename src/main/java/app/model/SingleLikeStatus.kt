package app.model

import com.google.gson.annotations.SerializedName

/**
 * apiVersion is typed non-null, but Gson fills fields reflectively, so an absent key still yields
 * null here.
 */
data class SingleLikeStatus(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("status")
        val status: Boolean?
    )
}
