package app.repository4

import app.api.UserApi
import app.model.DonationInfoModel
import io.reactivex.Single

/**
 * Pass-through to the user API. Arguments are forwarded unchanged and in the same order.
 */
class UserRemoteSource(val userApi: UserApi) {

    fun fetchDonations(
        userId: String, comicId: String, donorId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return userApi.service.getDonationsByDonor(userId, comicId, donorId, page, pageSize)
    }

    fun fetchComicDonations(
        userId: String, comicId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return userApi.service.getComicDonations(userId, comicId, page, pageSize)
    }

    /**
     * Takes type as an extra argument, placed before comicId.
     */
    fun fetchDonationsByType(
        userId: String, type: String, comicId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return userApi.service.getDonationsByType(userId, type, comicId, page, pageSize)
    }
}
