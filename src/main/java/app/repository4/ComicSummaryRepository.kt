package app.repository4

import app.model.DonationInfoModel
import io.reactivex.Single

/**
 * Delegates every call to UserRemoteSource with no caching or transformation; errors arrive
 * through the returned Single.
 */
class ComicSummaryRepository(val remoteSource: UserRemoteSource) {

    /**
     * Parameter order matches the remote source. Swapping page and pageSize would still compile,
     * since both are Int.
     */
    fun fetchDonations(
        userId: String, comicId: String, donorId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return remoteSource.fetchDonations(userId, comicId, donorId, page, pageSize)
    }
    fun fetchComicDonations(
        userId: String, comicId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return remoteSource.fetchComicDonations(userId, comicId, page, pageSize)
    }
    fun fetchDonationsByType(
        userId: String, type: String, comicId: String, page: Int, pageSize: Int
    ): Single<DonationInfoModel> {
        return remoteSource.fetchDonationsByType(userId, type, comicId, page, pageSize)
    }
}
