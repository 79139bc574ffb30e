package storage

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel
import io.reactivex.Single

/**
 * The bank and address lists the donation register form picks from, read through the user data
 * source.
 */
class LocalStorage(private val userDataSource: UserDataSource) {
    fun getBanks(): Single<GeoLocationModel> = userDataSource.getBanks()

    fun getProvinces(): Single<GeoLocationModel> = userDataSource.getProvinces()

    fun getDistrict(provinceId: String): Single<GeoLocationModel> = userDataSource.getDistrict(provinceId)

    fun getSubDistrict(districtId: String): Single<GeoLocationModel> = userDataSource.getSubDistrict(districtId)
}
