package geolocation

import io.reactivex.Observable
import retrofit2.http.GET

interface GeoLocationApi {
    /**
     * The "." path resolves to BASE_URL itself, so no segment is appended.
     */
    @GET(".")
    fun fetchLocation(): Observable<GeoLocationModel2>
}
