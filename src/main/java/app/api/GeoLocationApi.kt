package app.api

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface GeoLocationApi {
    /**
     * Provinces, districts and sub-districts form a chain: each lookup takes the id from the
     * previous level.
     */
    @GET("rest-api/province")
    fun getProvinces(): Single<GeoLocationModel>

    @GET("rest-api/province/{provinceId}/district")
    fun getDistricts(@Path("provinceId") provinceId: String): Single<GeoLocationModel>

    @GET("rest-api/district/{districtId}/sub-district")
    fun getSubDistricts(@Path("districtId") districtId: String): Single<GeoLocationModel>

    /**
     * Banks come back in the same model type as the location lists.
     */
    @GET("rest-api/bank")
    fun getBanks(): Single<GeoLocationModel>
}
