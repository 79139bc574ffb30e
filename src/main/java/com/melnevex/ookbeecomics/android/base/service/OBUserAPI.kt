/*
 * Creates user-api services, building a new Retrofit on each call with the caller's token, while
 * one authenticator is shared by all of them. The object itself is a lazy singleton reachable
 * under several names.
 */
package com.melnevex.ookbeecomics.android.base.service

import com.melnevex.ookbeecomics.android.modules.Authentication.token.RefreshTokenAuthenticator
import com.melnevex.ookbeecomics.android.utils.EndpointConfig

/**
 * Builds the signed-in user's Retrofit services: every request carries the given access token as a
 * bearer header; a 401 goes to the RefreshTokenAuthenticator, which renews an expired token and
 * retries with the stored one.
 */
class OBUserAPI private constructor() {

    private val baseUrl = "https://user-api.comicsapp.example/api/v1/"

    /**
     * Created on the first service request and then handed to every Retrofit built here.
     */
    private val authenticator by lazy { RefreshTokenAuthenticator() }

    /**
     * No Retrofit is cached: each call builds one bound to the given token, so a service keeps the
     * token it was made with.
     */
    fun <T> createServiceWithToken(service: Class<T>, accessToken: String?): T =
        EndpointConfig.retrofit(baseUrl, accessToken, authenticator).create(service)

    /**
     * Same as createServiceWithToken, under the other name.
     */
    fun <T> createService(service: Class<T>, accessToken: String?): T = createServiceWithToken(service, accessToken)

    companion object {
        @get:JvmName("instanceLazy")
        val instanceLazy: OBUserAPI by lazy { OBUserAPI() }

        @get:JvmName("instanceValue")
        val instance: OBUserAPI
            get() = instanceLazy

        @JvmStatic
        fun getInstance(): OBUserAPI = instanceLazy

        @JvmStatic
        fun getInstanceLazy(): OBUserAPI = instanceLazy
    }
}
