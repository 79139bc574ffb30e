package app.model

import com.google.gson.annotations.SerializedName

/**
 * Strings are nullable because Gson can leave absent keys null. Absent primitives stay zero or
 * false.
 */
data class BannerItem(
    @SerializedName("contentUrl")
    var contentUrl: String?,
    @SerializedName("activeImageUrl")
    var activeImageUrl: String?,
    @SerializedName("isSkip")
    var isSkip: Boolean,
    @SerializedName("itemId")
    var itemId: Int,
    @SerializedName("link")
    var link: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("notActiveImageUrl")
    var notActiveImageUrl: String?,
    @SerializedName("timeSkip")
    var timeSkip: Long,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: String?
)
