/*
 * Gson reads the envelope, its Data and each Item; data, items and the text fields may all be
 * null.
 */
package com.melnevex.ookbeecomics.android.models.purchase.coin.history

import com.google.gson.annotations.SerializedName

/**
 * One page of the stars received into one balance.
 */
data class StarReceiveHistoryModel(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(@SerializedName("items") val items: List<Item>?) {
        /**
         * amount is an Int, while transactionDate stays as the text sent.
         */
        data class Item(
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("amount") val amount: Int,
            @SerializedName("transactionDate") val transactionDate: String?
        )
    }
}
