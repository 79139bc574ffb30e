package app.repository4

import api.CoinApi
import app.model.BaseResponseModel
import app.model.DonationWithdrawSummaryDetailModel
import app.model.DonationWithdrawRedeemDetailModel
import app.model.DonationWithdrawRedeemHistoryModel
import app.model.DonationWithdrawSummaryModel
import io.reactivex.Single

/**
 * writerApi is a CoinApi, so every call here goes through its service.
 */
class WriterRemoteSource(val writerApi: CoinApi) {

    fun fetchWriterInfo(userId: String): Single<DonationWithdrawRedeemDetailModel> {
        return writerApi.service.getGiftsRedeem(userId)
    }

    /**
     * from and to are nullable and passed through unchanged; any handling of a null bound happens
     * outside this class.
     */
    fun fetchWriterComics(
        userId: String, from: Int?, to: Int?, page: Int, pageSize: Int
    ): Single<DonationWithdrawSummaryModel> {
        return writerApi.service.getGiftsSummary(userId, from, to, page, pageSize)
    }

    fun fetchWriterComicStats(
        userId: String, comicId: String, from: Int?, to: Int?, page: Int, pageSize: Int
    ): Single<DonationWithdrawSummaryDetailModel> {
        return writerApi.service.getComicGifts(userId, comicId, from, to, page, pageSize)
    }

    fun fetchWriterEarnings(userId: String): Single<DonationWithdrawRedeemHistoryModel> {
        return writerApi.service.getGiftsRedeemHistory(userId)
    }

    fun fetchWriterSettings(userId: String): Single<BaseResponseModel> {
        return writerApi.service.redeemGifts(userId)
    }
}
