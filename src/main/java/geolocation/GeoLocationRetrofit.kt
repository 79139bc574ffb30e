package geolocation

import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.utils.EndpointConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object GeoLocationRetrofit {
    /**
     * The endpoint returns location data for the IP address the request comes from. No parameters
     * are sent.
     */
    const val BASE_URL: String = "http://ip-api.com/json/"

    fun createRetrofit(): Retrofit {
        return Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
            GsonConverterFactory.create(Gson())
        ).baseUrl(EndpointConfig.resolve(BASE_URL)).build()
    }
}
