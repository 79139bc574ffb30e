package app.model

import com.google.gson.annotations.SerializedName

/**
 * Purchasable coin pack. purchaseState has no key, so it is read from "purchaseState" if present
 * and otherwise set in the app.
 */
data class InAppProduct(
        @SerializedName("bonus") val bonus: Int,
        @SerializedName("code") val code: String?,
        @SerializedName("coin") val coin: Int,
        @SerializedName("mostvalue") val mostvalue: Boolean,
        @SerializedName("percent") val percent: Int,
        @SerializedName("price") val price: Int,
        @SerializedName("recommend") val recommend: Boolean,
        @SerializedName("tagStatus") val tagStatus: String?,
        @SerializedName("textbonus") val textbonus: String?,
        @SerializedName("textPrefix") val textPrefix: String?,
        @SerializedName("topupbonus") val topupbonus: Int,
        @SerializedName("imageBonus") val imageBonus: String?,
        var purchaseState: Int
)
