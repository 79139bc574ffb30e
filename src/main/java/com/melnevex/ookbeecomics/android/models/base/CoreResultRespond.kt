/*
 * Gson maps the submit answer into apiVersion and a Data with two fields.
 */
package com.melnevex.ookbeecomics.android.models.base

import com.google.gson.annotations.SerializedName

/**
 * The answer of a submit call (push-token registration, the key pick-up): the API version and
 * whether the submit succeeded, with the keys it gave where it gives any.
 */
data class CoreResultRespond(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data
) {
    /**
     * Both are primitives, so an answer that leaves out key reads as 0, and one that leaves out
     * succeeded reads as false.
     */
    data class Data(
        @SerializedName("succeeded")
        val isSucceeded: Boolean,
        @SerializedName("key")
        val key: Int
    )
}
