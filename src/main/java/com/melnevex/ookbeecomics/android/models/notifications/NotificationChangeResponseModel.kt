package com.melnevex.ookbeecomics.android.models.notifications

import u9.c_2

data class NotificationChangeResponseModel(
    @c_2("data")
    val data: Data,
    @c_2("apiVersion")
    val apiVersion: String
) {
    /**
     * Here value is a Boolean, unlike the Any-typed value in MarkReadModel.
     */
    data class Data(
        @c_2("value")
        val value: Boolean
    )
}
