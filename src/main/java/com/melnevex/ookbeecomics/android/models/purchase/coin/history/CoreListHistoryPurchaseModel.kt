/*
 * Gson reads the envelope and turns its items into HistoryPurchaseModel rows, in the order sent.
 */
package com.melnevex.ookbeecomics.android.models.purchase.coin.history

import com.google.gson.annotations.SerializedName

/**
 * One page of the usage history.
 */
data class CoreListHistoryPurchaseModel(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data
) {
    data class Data(@SerializedName("items") val items: List<HistoryPurchaseModel>)
}
