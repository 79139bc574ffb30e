package com.melnevex.ookbeecomics.android.models.notifications

import com.google.gson.annotations.SerializedName

data class NotificationSettingModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("apiVersion")
    val apiVersion: String
) {
    data class Data(
        @SerializedName("items")
        val items: List<Item>
    ) {
        /**
         * enabled is a var, so an item's flag can be toggled in place while id and title stay
         * fixed.
         */
        data class Item(
            @SerializedName("enabled")
            var enabled: Boolean,
            @SerializedName("id")
            val id: Int,
            @SerializedName("title")
            val title: String
        )
    }
}
