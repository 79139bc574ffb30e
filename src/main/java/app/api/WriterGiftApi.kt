package app.api

import app.model.BaseResponseModel
import app.model.CoinBalanceModel
import app.model.DonationRegisterStatusModel
import app.model.DonationWithdrawDetailModel
import app.model.DonationWithdrawRedeemDetailModel
import app.model.DonationWithdrawRedeemHistoryModel
import app.model.DonationWithdrawSummaryModel
import app.model.GmsClaimCoinsBody
import app.model.TempFileInfo
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.DonationRegisterBodyModel
import hn.k_2
import zp.a_2
import zp.f_2
import zp.p_2
import zp.o_2
import zp.s_2
import zp.t_2

interface WriterGiftApi {
    /**
     * The balance path puts the app code before the user id, unlike the writer endpoints below.
     */
    @f_2("coin/COMICS_102/user/{userId}/balance")
    fun getCoinBalance(@s_2("userId") userId: String): k_2<CoinBalanceModel>

    /**
     * The order id is in the path while the numeric id goes in the query, and the claim body
     * carries the rest.
     */
    @p_2("coin/playstore/order/{orderId}/claim")
    fun claimCoinOrder(@s_2("orderId") orderId: String, @t_2("melnevexNumericId") melnevexNumericId: String, @a_2 orderClaimBody: GmsClaimCoinsBody): k_2<BaseResponseModel>

    /**
     * Year and month are nullable Ints so a caller can leave the period unset; start and length
     * page the summary.
     */
    @f_2("writer/{userId}/gifts/summary")
    fun getGiftsSummary(@s_2("userId") userId: String, @t_2("year") year: Int?, @t_2("month") month: Int?, @t_2("start") start: Int, @t_2("length") length: Int): k_2<DonationWithdrawSummaryModel>

    /**
     * This takes the same period and paging parameters as the summary, narrowed to one comic.
     */
    @f_2("writer/{userId}/gifts/comic/{comicId}")
    fun getComicGifts(@s_2("userId") userId: String, @s_2("comicId") comicId: String, @t_2("year") year: Int?, @t_2("month") month: Int?, @t_2("start") start: Int, @t_2("length") length: Int): k_2<DonationWithdrawDetailModel>

    @f_2("writer/{userId}/gifts/redeem")
    fun getGiftsRedeem(@s_2("userId") userId: String): k_2<DonationWithdrawRedeemDetailModel>

    @f_2("writer/{userId}/gifts/redeem/history")
    fun getGiftsRedeemHistory(@s_2("userId") userId: String): k_2<DonationWithdrawRedeemHistoryModel>

    /**
     * This shares its path with getGiftsRedeem and differs only by annotation; it sends no body.
     */
    @o_2("writer/{userId}/gifts/redeem")
    fun redeemGifts(@s_2("userId") userId: String): k_2<BaseResponseModel>

    /**
     * Registration is written and read through the same path, with the body only on this call.
     */
    @o_2("writer/{userId}/donation/register")
    fun registerDonation(@s_2("userId") userId: String, @a_2 donationRegisterBodyModel: DonationRegisterBodyModel): k_2<BaseResponseModel>

    @f_2("writer/{userId}/donation/register")
    fun getDonationRegister(@s_2("userId") userId: String): k_2<DonationRegisterStatusModel>

    /**
     * uploadType is a free-form path segment, so its value must match a segment the server
     * accepts.
     */
    @o_2("writer/{userId}/register/upload/{uploadType}")
    fun registerUpload(@s_2("userId") userId: String, @s_2("uploadType") uploadType:String, @a_2 tempFileInfoModel:TempFileInfo):k_2<BaseResponseModel>

}
