package app.repository4

import app.model.BaseResponseModel
import app.model.DonationWithdrawSummaryDetailModel
import app.model.DonationWithdrawRedeemDetailModel
import app.model.DonationWithdrawRedeemHistoryModel
import app.model.DonationWithdrawSummaryModel
import io.reactivex.Single

/**
 * Pass-through to WriterRemoteSource. No caching, retry or scheduling is applied here.
 */
class ComicRepository2(val remoteSource: WriterRemoteSource) {

    fun fetchWriterInfo(userId: String): Single<DonationWithdrawRedeemDetailModel> {
        return remoteSource.fetchWriterInfo(userId)
    }

    fun fetchWriterComics(
        userId: String, from: Int?, to: Int?, page: Int, pageSize: Int
    ): Single<DonationWithdrawSummaryModel> {
        return remoteSource.fetchWriterComics(userId, from, to, page, pageSize)
    }

    /**
     * comicId comes before the optional from/to range, matching the remote source's order.
     */
    fun fetchWriterComicStats(
        userId: String, comicId: String, from: Int?, to: Int?, page: Int, pageSize: Int
    ): Single<DonationWithdrawSummaryDetailModel> {
        return remoteSource.fetchWriterComicStats(userId, comicId, from, to, page, pageSize)
    }

    fun fetchWriterEarnings(userId: String): Single<DonationWithdrawRedeemHistoryModel> {
        return remoteSource.fetchWriterEarnings(userId)
    }

    fun fetchWriterSettings(userId: String): Single<BaseResponseModel> {
        return remoteSource.fetchWriterSettings(userId)
    }
}
