package com.melnevex.ookbeecomics.android.models.notifications

import u9.c_2

data class MarkReadModel(
    @c_2("data")
    val data: Data,
    @c_2("apiVersion")
    val apiVersion: String
) {
    /**
     * message and value are typed Any, so callers must check their runtime type before using them.
     */
    data class Data(
        @c_2("message")
        val message: Any,
        @c_2("succeeded")
        val succeeded: Boolean,
        @c_2("value")
        val value: Any
    )
}
