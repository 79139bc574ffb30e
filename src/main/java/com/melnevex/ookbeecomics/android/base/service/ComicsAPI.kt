/*
 * Keeps one shared, token-less Retrofit for the comics address and builds a fresh one for each
 * token-bearing service. Several accessors all return the same lazily made singleton.
 */
package com.melnevex.ookbeecomics.android.base.service

import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import retrofit2.Retrofit

/**
 * Builds the Retrofit services of the public comics content (rankings, collections, authors,
 * illustrations, blogs); a service built with a token sends it as a bearer header.
 */
class ComicsAPI private constructor() {

    private val baseUrl = "https://comics-api.comicsapp.example/api/comics/"

    /**
     * Built once on first use; create and createService both go through it, so the two are
     * interchangeable.
     */
    private val retrofit: Retrofit by lazy { build(null) }

    private fun build(accessToken: String?): Retrofit = EndpointConfig.retrofit(baseUrl, accessToken)

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    /**
     * Builds a new Retrofit on every call because the token is fixed into each one; a null token
     * gives a token-less Retrofit like the shared one.
     */
    fun <T> createServiceWithToken(service: Class<T>, accessToken: String?): T = build(accessToken).create(service)

    companion object {
        @get:JvmName("instanceLazy")
        val instanceLazy: ComicsAPI by lazy { ComicsAPI() }

        // Kotlin property with the Java getter instanceValue; like every accessor below, it
        // returns instanceLazy.
        @get:JvmName("instanceValue")
        val instance: ComicsAPI
            get() = instanceLazy

        @JvmStatic
        fun getInstance(): ComicsAPI = instanceLazy

        @JvmStatic
        fun getInstanceLazy(): ComicsAPI = instanceLazy

        fun instance(): ComicsAPI = instanceLazy
    }
}
