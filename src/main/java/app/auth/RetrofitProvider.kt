package app.auth

import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
  /**
   * Read once when the object is first used, then shared by every Retrofit built here.
   */
  private val baseUrl = getBaseUrl()

  /**
   * Each call builds a new Retrofit with RxJava2 call adapters and Gson conversion.
   */
  fun createRetrofit(): Retrofit {
    return Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(EndpointConfig.interceptor).build())
        .callbackExecutor(EndpointConfig.mainThread)
        .build()
  }

  fun getBaseUrl(): String {
    return "https://auth-api.comicsapp.example/api/v1/"
  }
}
