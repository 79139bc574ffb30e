package app.model

import com.google.gson.annotations.SerializedName

/**
 * contentId and isDeleted are non-null, so missing keys fall back to the deserializer's default.
 */
data class UserHistoryModel(
    @SerializedName("author")
    var author: String?,
    @SerializedName("contentId")
    var contentId: Int,
    @SerializedName("contentType")
    var contentType: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("imageurl")
    var imageUrl: String?,
    @SerializedName("isDeleted")
    var isDeleted: Boolean,
    @SerializedName("isMature")
    var isMature: Boolean?,
    @SerializedName("lastRecentReadedChapterId")
    var lastRecentReadedChapterId: Int?,
    @SerializedName("subContentId")
    var subContentId: Int?,
    @SerializedName("subTitle")
    var subTitle: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("viewDate")
    var viewDate: String?,
    var isSelected: Boolean = false
)
