package com.melnevex.ookbeecomics.android.models.notifications

import u9.c_2

data class NotificationSettingModel(
    @c_2("data")
    val data: Data,
    @c_2("apiVersion")
    val apiVersion: String
) {
    data class Data(
        @c_2("items")
        val items: List<Item>
    ) {
        /**
         * enabled is a var, so an item's flag can be toggled in place while id and title stay
         * fixed.
         */
        data class Item(
            @c_2("enabled")
            var enabled: Boolean,
            @c_2("id")
            val id: Int,
            @c_2("title")
            val title: String
        )
    }
}
