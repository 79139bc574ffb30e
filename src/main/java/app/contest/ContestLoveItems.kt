package app.contest

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so a reply without "apiVersion" or "data" can still be represented.
 */
data class ContestLoveItems(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("items")
        val items: ArrayList<Int>
    )
}
