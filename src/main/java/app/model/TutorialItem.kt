package app.model

import com.google.gson.annotations.SerializedName

/**
 * isReaded defaults to false and id to zero when missing.
 */
data class TutorialItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("isReaded")
    val isReaded: Boolean,
    @SerializedName("title")
    val title: String?
)
