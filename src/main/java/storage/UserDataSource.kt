/*
 * Wraps the geo-location service for the register form. Each getter forwards to one endpoint and
 * returns its Single unchanged. The district call takes a province id and the sub-district call
 * takes a district id, so a form fills them in that order.
 */
package storage

import api.UserApi
import app.api.GeoLocationApi
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel
import io.reactivex.Single

/**
 * The user api's address lists (banks, provinces, districts, sub-districts) for the donation
 * register form.
 */
class UserDataSource(private val userApi: UserApi) {
    /**
     * Created on the first call through userApi.createService and reused after that.
     */
    private val service: GeoLocationApi by lazy { userApi.createService(GeoLocationApi::class.java) }

    fun getBanks(): Single<GeoLocationModel> = service.getBanks()

    fun getProvinces(): Single<GeoLocationModel> = service.getProvinces()

    fun getDistrict(provinceId: String): Single<GeoLocationModel> = service.getDistricts(provinceId)

    fun getSubDistrict(districtId: String): Single<GeoLocationModel> = service.getSubDistricts(districtId)
}
