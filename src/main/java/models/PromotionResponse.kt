package models

import com.google.gson.annotations.SerializedName

/** The top-up promotion of the challenge pop-up: its texts, the stars it gives and the user's balances. */
data class PromotionResponse(
    @SerializedName("data")
    val promotionDetail: PromotionDetail?
) {
    data class PromotionDetail(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("seeMoreText")
        val seeMoreText: String?,
        @SerializedName("starAmount")
        val starAmount: Int,
        @SerializedName("coinBalance")
        val coinBalance: Int,
        @SerializedName("starBalance")
        val starBalance: Int,
        @SerializedName("currentValue")
        val currentValue: Int
    )
}
