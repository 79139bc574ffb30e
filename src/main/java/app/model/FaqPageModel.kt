package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing "data" object or missing fields parse as null and callers
 * must check.
 */
data class FaqPageModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("description")
        val description: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val title: String?
    )
}
