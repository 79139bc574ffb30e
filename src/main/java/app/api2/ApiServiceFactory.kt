package app.api2

import app.auth.RetrofitProvider
import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the account services (sign-in, register, password reset, devices) on the auth api; a
 * service built with a token sends it as a bearer header.
 */
class ApiServiceFactory private constructor() {

    fun <T> create(service: Class<T>): T = getRetrofit().create(service)

    fun <T> buildService(service: Class<T>): T = getRetrofit().create(service)

    fun <T> createService(service: Class<T>, accessToken: String?): T {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (!accessToken.isNullOrEmpty()) request.header("Authorization", "Bearer $accessToken")
                chain.proceed(request.build())
            }
            .addInterceptor(EndpointConfig.interceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(RetrofitProvider.getBaseUrl())
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(service)
    }

    companion object {
        private val shared by lazy { ApiServiceFactory() }

        @JvmStatic
        fun getInstance(): ApiServiceFactory = shared

        @JvmStatic
        fun getRetrofit(): Retrofit = RetrofitProvider.createRetrofit()
    }
}
