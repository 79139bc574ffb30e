package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the target ids they need and null fields are
 * omitted.
 */
data class SendingGiftModel(
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("comicId")
    val comicId: Int? = null,
    @SerializedName("contentType")
    val contentType: Int? = null,
    @SerializedName("donateAmount")
    val donateAmount: Int? = null,
    @SerializedName("giftId")
    val giftId: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("illustrationId")
    val illustrationId: Int? = null,
    @SerializedName("blogId")
    val blogId: Int? = null
)
