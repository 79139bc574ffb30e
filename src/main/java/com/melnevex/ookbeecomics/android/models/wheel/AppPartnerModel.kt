/*
 * Gson reads the envelope, its Data and each Item. data, items and every text field may be null,
 * while the ids and maxClaim are plain Ints.
 */
package com.melnevex.ookbeecomics.android.models.wheel

import com.google.gson.annotations.SerializedName

/**
 * The partner apps that give a bonus: installing one (its package is schemeUrl) and opening the
 * bonus from it, or watching a clip (partner 3), claims keys of a key activity.
 */
data class AppPartnerModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("items")
        val items: List<Item>?
    ) {
        /**
         * Each item carries both its own id and the keyActivityId of the activity it claims from,
         * plus maxClaim as a whole number.
         */
        data class Item(
            @SerializedName("id")
            val id: Int,
            @SerializedName("keyActivityId")
            val keyActivityId: Int,
            @SerializedName("appName")
            val appName: String?,
            @SerializedName("imageAppUrl")
            val imageAppUrl: String?,
            @SerializedName("schemeUrl")
            val schemeUrl: String?,
            @SerializedName("webUrl")
            val webUrl: String?,
            @SerializedName("maxClaim")
            val maxClaim: Int
        )
    }
}
