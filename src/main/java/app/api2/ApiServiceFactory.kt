/*
 * create and buildService both take their Retrofit from RetrofitProvider. createService builds its
 * own client around the given token, and every service this instance builds shares one
 * authenticator. Callbacks of enqueued Calls run on EndpointConfig.mainThread.
 */
package app.api2

import app.auth.RetrofitProvider
import com.melnevex.ookbeecomics.android.modules.Authentication.token.RefreshTokenAuthenticator
import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the account services (sign-in, register, password reset, devices) on the auth api; a
 * service built with a token sends it as a bearer header, and a 401 goes to the
 * RefreshTokenAuthenticator, which renews an expired token and retries with the stored one.
 */
class ApiServiceFactory private constructor() {

    private val authenticator by lazy { RefreshTokenAuthenticator() }

    fun <T> create(service: Class<T>): T = getRetrofit().create(service)

    fun <T> buildService(service: Class<T>): T = getRetrofit().create(service)

    fun <T> createService(service: Class<T>, accessToken: String?): T {
        // On a 401, OkHttp hands the response to the authenticator and retries with the request it
        // returns. That retry doesn't pass through these interceptors again, so the token captured
        // here doesn't overwrite the renewed one.
        val client = OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // A null or empty token sends the request without the header.
                if (!accessToken.isNullOrEmpty()) request.header("Authorization", "Bearer $accessToken")
                chain.proceed(request.build())
            }
            .addInterceptor(EndpointConfig.interceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(RetrofitProvider.getBaseUrl())
            .client(client)
            .callbackExecutor(EndpointConfig.mainThread)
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
