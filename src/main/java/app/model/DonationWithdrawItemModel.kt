package app.model

import com.google.gson.annotations.SerializedName

/**
 * chapterId is typed Any?, so Gson yields a Double for JSON numbers and a String for strings.
 * totalChapters has no annotation, so Gson maps it from the key "totalChapters".
 */
data class DonationWithdrawItemModel(
    @SerializedName("chapterId")
    var chapterId: Any? = null,
    @SerializedName("coinAmount")
    var coinAmount: Int? = null,
    @SerializedName("comicId")
    var comicId: Int? = null,
    @SerializedName("contentType")
    var contentType: Int? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("totalGift")
    var totalGift: Int? = null,
    @SerializedName("totalRevenue")
    var totalRevenue: Int? = null,

    var totalChapters: Int? = null
)
