package app.model

import com.google.gson.annotations.SerializedName

/**
 * Response envelope whose items is a plain list of Int values.
 */
data class LikeStatusModel(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    data class Data(
        @SerializedName("items")
        var items: ArrayList<Int>?
    )
}
