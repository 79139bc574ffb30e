/*
 * Stores the call untyped and gives it a type again only when enqueue sends it.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import retrofit2.Call
import retrofit2.Callback

/**
 * A request that was refused for an expired token, kept with its callback until OBTokenContext has
 * refreshed the token; enqueue sends a fresh copy of it to the same callback.
 */
class PendingRefreshTokenModel<T>(
    private val request: Call<*>,
    private val callBack: Callback<T>
) {

    /**
     * A Retrofit call runs only once, so a clone is sent instead. The unchecked cast requires the
     * stored call's body type to be T.
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueue() {
        (request.clone() as Call<T>).enqueue(callBack)
    }
}
