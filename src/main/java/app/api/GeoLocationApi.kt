package app.api

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel
import hn.k_2
import zp.f_2
import zp.s_2

interface GeoLocationApi {
    /**
     * Provinces, districts and sub-districts form a chain: each lookup takes the id from the
     * previous level.
     */
    @f_2("rest-api/province")
    fun getProvinces(): k_2<GeoLocationModel>

    @f_2("rest-api/province/{provinceId}/district")
    fun getDistricts(@s_2("provinceId") provinceId: String): k_2<GeoLocationModel>

    @f_2("rest-api/district/{districtId}/sub-district")
    fun getSubDistricts(@s_2("districtId") districtId: String): k_2<GeoLocationModel>

    /**
     * Banks come back in the same model type as the location lists.
     */
    @f_2("rest-api/bank")
    fun getBanks(): k_2<GeoLocationModel>
}
