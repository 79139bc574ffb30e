package app.api2

import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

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
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }

        @JvmStatic
        fun getInstance(): ApiClient = shared

        @JvmStatic
        fun getRetrofit(): Retrofit = defaultRetrofit
    }
}
