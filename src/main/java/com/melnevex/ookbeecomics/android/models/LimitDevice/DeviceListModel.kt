package com.melnevex.ookbeecomics.android.models.LimitDevice

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing "items" key leaves the non-null list null
 * despite its type.
 */
data class DeviceListModel(
    @SerializedName("items")
    val items: List<Item>
) {
    data class Item(
        @SerializedName("activeDate")
        val activeDate: String,
        @SerializedName("deviceId")
        val deviceId: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("platform")
        val platform: String
    )
}
