package com.melnevex.ookbeecomics.android.base.service

import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the public comics content (rankings, collections, authors,
 * illustrations, blogs); a service built with a token sends it as a bearer header.
 */
class ComicsAPI private constructor() {

    private val baseUrl = "https://comics-api.comicsapp.example/api/comics/"

    private val retrofit: Retrofit by lazy { build(null) }

    private fun build(accessToken: String?): Retrofit {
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
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    fun <T> createServiceWithToken(service: Class<T>, accessToken: String?): T = build(accessToken).create(service)

    companion object {
        @get:JvmName("instanceLazy")
        val instanceLazy: ComicsAPI by lazy { ComicsAPI() }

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
