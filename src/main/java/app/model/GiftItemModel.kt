package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves coin and giftId at zero when absent, so zero cannot be told apart from missing.
 */
data class GiftItemModel (
        @SerializedName("coin") val coin: Int,
        @SerializedName("description") val description: String?,
        @SerializedName("giftId") val giftId: Int,
        @SerializedName("imageUrl") val imageUrl: String?
)
