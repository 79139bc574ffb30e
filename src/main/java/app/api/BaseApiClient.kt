/*
 * Each createService call builds its own OkHttp client and Retrofit instance. The header
 * interceptor runs before EndpointConfig's, so EndpointConfig's interceptor sees the added
 * headers. Services may return RxJava 2 types or Calls, with bodies parsed by Gson.
 */
package app.api

import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * Builds Retrofit services on the client's base url (given without scheme; https is used). Each
 * request passes through getHeaderBuilder, where a client adds its headers.
 */
abstract class BaseApiClient {

    abstract var baseUrl: String

    open fun isCachingEnabled(): Boolean = true

    open fun getHeaderBuilder(request: Request): Request.Builder = request.newBuilder()

    open fun <T> createService(service: Class<T>): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(getHeaderBuilder(chain.request()).build()) }
            .addInterceptor(EndpointConfig.interceptor)
        if (isCachingEnabled()) {
            // Clients that keep caching share one 10 MiB directory (10 × 1024 × 1024 = 10,485,760
            // bytes) under the JVM temp dir.
            client.cache(Cache(File(System.getProperty("java.io.tmpdir"), "http-cache"), 10L * 1024 * 1024))
        }
        return Retrofit.Builder()
            .baseUrl("https://$baseUrl")
            .client(client.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(service)
    }
}
