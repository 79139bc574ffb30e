/*
 * Every address goes through resolve, which swaps the scheme, host and port for the value of the
 * backend.url system property when that property is set. The getters resolve on each call and the
 * shared interceptor resolves again on each request, so clients built before the property changes
 * still follow it. retrofit assembles a client with an optional authenticator, a bearer-header
 * interceptor and the shared interceptor, plus a Retrofit whose callbacks run on the main thread.
 */
package com.melnevex.ookbeecomics.android.utils

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor

/**
 * The app's backend addresses. Every client keeps the address the code gives it; when the system
 * property "backend.url" holds an address (e.g. "http://127.0.0.1:8080"), each request goes to that
 * host instead, with its path unchanged. Runs and tests set it to point the app at the stand-in server.
 */
class EndpointConfig private constructor() {

    /**
     * Read on every call, not cached, so a later change to the property takes effect.
     */
    fun getApiBaseUrl(): String = resolve(API_BASE_URL)

    fun getAuthBaseUrl(): String = resolve(AUTH_BASE_URL)

    fun getPushBaseUrl(): String = resolve(PUSH_BASE_URL)

    companion object {
        const val BACKEND_PROPERTY = "backend.url"

        private const val API_BASE_URL = "https://api.comicsapp.example"
        private const val AUTH_BASE_URL = "https://auth-api.comicsapp.example"
        private const val PUSH_BASE_URL = "https://push-api.comicsapp.example"

        private val instance = EndpointConfig()

        @JvmStatic
        fun getInstance(): EndpointConfig = instance

        /**
         * Returns the url with its scheme, host and port taken from the backend setting, or the url
         * itself when the setting is empty.
         */
        @JvmStatic
        fun resolve(url: String): String {
            // Trailing slashes are dropped so the joined path does not begin with a doubled slash.
            val backend = System.getProperty(BACKEND_PROPERTY)?.trimEnd('/')
            if (backend.isNullOrEmpty()) return url
            val hostStart = url.indexOf("://")
            if (hostStart < 0) return url
            val pathStart = url.indexOf('/', hostStart + 3)
            return backend + if (pathStart < 0) "" else url.substring(pathStart)
        }

        /**
         * Added to every OkHttp client of the app, so services built once still follow the setting.
         */
        @JvmField
        val interceptor = Interceptor { chain ->
            val request = chain.request()
            val url = resolve(request.url.toString())
            // The request is rebuilt only when its address actually changes, which never happens
            // while the property is unset.
            chain.proceed(if (url == request.url.toString()) request else request.newBuilder().url(url).build())
        }

        /**
         * Runs Retrofit callbacks on the main thread, as Retrofit does by itself on an Android VM
         * (and not on a JVM host such as Robolectric's).
         */
        @JvmField
        val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

        /**
         * A Retrofit for [baseUrl] with Rx and Gson; a given token goes as a bearer header. A given
         * authenticator answers a 401: the request it returns is sent as it is.
         */
        @JvmStatic
        fun retrofit(baseUrl: String, accessToken: String?, authenticator: Authenticator? = null): Retrofit {
            val client = OkHttpClient.Builder()
                .apply { if (authenticator != null) authenticator(authenticator) }
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    // A null or empty token sends no Authorization header.
                    if (!accessToken.isNullOrEmpty()) request.header("Authorization", "Bearer $accessToken")
                    chain.proceed(request.build())
                }
                .addInterceptor(interceptor)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
    }
}
