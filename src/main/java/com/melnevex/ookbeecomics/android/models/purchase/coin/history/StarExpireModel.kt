/*
 * Gson reads the envelope, its Data and each Item. Every level may be null, so callers must handle
 * an absent data, items list or text field.
 */
package com.melnevex.ookbeecomics.android.models.purchase.coin.history

import com.google.gson.annotations.SerializedName

/**
 * The star balances still held, each with what remains of it and when it expires.
 */
data class StarExpireModel(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(@SerializedName("items") val items: List<Item>?) {
        /**
         * remain and expireDate arrive as text, not as numbers or dates.
         */
        data class Item(
            @SerializedName("id") val id: Int,
            @SerializedName("balanceType") val balanceType: Int,
            @SerializedName("title") val title: String?,
            @SerializedName("remain") val remain: String?,
            @SerializedName("expireDate") val expireDate: String?
        )
    }
}
