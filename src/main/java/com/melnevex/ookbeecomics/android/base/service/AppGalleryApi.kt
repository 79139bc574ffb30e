/*
 * One lazily made instance builds a single Retrofit for the coin api on first use and creates
 * every service proxy from it.
 */
package com.melnevex.ookbeecomics.android.base.service

import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import retrofit2.Retrofit

/**
 * Builds the Retrofit services of the coin api that App Gallery orders are claimed with; no
 * token is sent.
 */
class AppGalleryApi private constructor() {

    private val baseUrl = "https://coin-api.readerhub.example/api/"

    /**
     * Built on the first createService call and reused for every later service.
     */
    private val retrofit: Retrofit by lazy { EndpointConfig.retrofit(baseUrl, null) }

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still get one
        // instance.
        private val instanceLazy: AppGalleryApi by lazy { AppGalleryApi() }

        @JvmStatic
        fun getInstance(): AppGalleryApi = instanceLazy
    }
}
