package com.melnevex.ookbeecomics.android.models.purchase.coin.history

import com.google.gson.annotations.SerializedName

/**
 * One row of the coin or key usage history; redeemType is "Coin", "Key" or "Star".
 */
data class HistoryPurchaseModel(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("redeemType") val redeemType: String?,
    @SerializedName("amount") val amount: Int,
    @SerializedName("transactionDate") val transactionDate: String?
)
