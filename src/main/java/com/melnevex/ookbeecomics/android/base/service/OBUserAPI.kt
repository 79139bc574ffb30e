package com.melnevex.ookbeecomics.android.base.service

import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the signed-in user's Retrofit services: every request carries the given access token as a
 * bearer header.
 */
class OBUserAPI private constructor() {

    private val baseUrl = "https://user-api.comicsapp.example/api/v1/"

    fun <T> createServiceWithToken(service: Class<T>, accessToken: String?): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (!accessToken.isNullOrEmpty()) request.header("Authorization", "Bearer $accessToken")
                chain.proceed(request.build())
            }
            .addInterceptor(EndpointConfig.interceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(service)
    }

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
