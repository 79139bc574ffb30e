/*
 * create reuses one Retrofit, built on first use with no token, while createService builds a new
 * one on each call with the given token. Both go through EndpointConfig.retrofit on the fixed
 * BASE_URL. The lazy properties make each shared object only once, even across threads.
 */
package app.api2

import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import retrofit2.Retrofit

/**
 * Builds services on the app's general api (search, lucky draws, payments); a service built with a
 * token sends it as a bearer header.
 */
class ApiClient private constructor() {

    fun <T> create(service: Class<T>): T = getRetrofit().create(service)

    fun <T> createService(service: Class<T>, accessToken: String?): T = build(accessToken).create(service)

    companion object {
        private const val BASE_URL = "https://api.comicsapp.example/api/v1/"

        private val shared by lazy { ApiClient() }

        private val defaultRetrofit by lazy { build(null) }

        private fun build(accessToken: String?): Retrofit = EndpointConfig.retrofit(BASE_URL, accessToken)

        @JvmStatic
        fun getInstance(): ApiClient = shared

        @JvmStatic
        fun getRetrofit(): Retrofit = defaultRetrofit
    }
}
