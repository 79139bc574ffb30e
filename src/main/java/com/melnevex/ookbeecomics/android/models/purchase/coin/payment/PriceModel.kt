package com.melnevex.ookbeecomics.android.models.purchase.coin.payment

import com.google.gson.annotations.SerializedName

/**
 * One product of a payment channel's price list as the App Gallery shop shows it: amounts as text;
 * purchaseState is set by the shop (1 owned, 2 pending, 9 none).
 */
data class PriceModel(
    @SerializedName("code") val code: String,
    @SerializedName("coin") val coin: String,
    @SerializedName("bonus") val bonus: String?,
    @SerializedName("price") val price: String,
    @SerializedName("percent") val percent: String,
    @SerializedName("recommend") val recommend: Boolean,
    @SerializedName("mostvalue") val mostvalue: Boolean,
    @SerializedName("textbonus") val textbonus: String?,
    var purchaseState: Int
)
