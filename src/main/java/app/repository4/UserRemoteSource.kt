package app.repository4

import api.UserApi
import app.model.DonationInfoModel
import io.reactivex.Single

/**
 * Pass-through to the user API. Arguments are forwarded unchanged and in the same order.
 */
class UserRemoteSource(val userApi: UserApi) {

    fun fetchDonations(
        userId: String, comicId: String, donorId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return userApi.service.getWriterSupportDonor(userId, comicId, donorId, page, pageSize)
    }

    fun fetchComicDonations(
        userId: String, comicId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return userApi.service.getWriterSupport(userId, comicId, page, pageSize)
    }

    /**
     * Takes type as an extra argument, placed before comicId.
     */
    fun fetchDonationsByType(
        userId: String, type: String, comicId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return userApi.service.getDonationSummary(userId, type, comicId, page, pageSize)
    }
}
