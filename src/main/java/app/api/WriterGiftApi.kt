package app.api

import app.model.BaseResponseModel
import app.model.CoinBalanceModel
import app.model.DonationRegisterStatusModel
import app.model.DonationWithdrawSummaryDetailModel
import app.model.DonationWithdrawRedeemDetailModel
import app.model.DonationWithdrawRedeemHistoryModel
import app.model.DonationWithdrawSummaryModel
import app.model.GmsClaimCoinsBody
import app.model.TempFileInfo
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.DonationRegisterBodyModel
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WriterGiftApi {
    /**
     * The balance path puts the app code before the user id, unlike the writer endpoints below.
     */
    @GET("coin/COMICS_102/user/{userId}/balance")
    fun getCoinBalance(@Path("userId") userId: String): Observable<CoinBalanceModel>

    /**
     * The order id is in the path while the numeric id goes in the query, and the claim body
     * carries the rest.
     */
    @PUT("coin/playstore/order/{orderId}/claim")
    fun claimCoinOrder(@Path("orderId") orderId: String, @Query("melnevexNumericId") melnevexNumericId: String, @Body orderClaimBody: GmsClaimCoinsBody): Single<BaseResponseModel>

    /**
     * Year and month are nullable Ints so a caller can leave the period unset; start and length
     * page the summary.
     */
    @GET("writer/{userId}/gifts/summary")
    fun getGiftsSummary(@Path("userId") userId: String, @Query("year") year: Int?, @Query("month") month: Int?, @Query("start") start: Int, @Query("length") length: Int): Single<DonationWithdrawSummaryModel>

    /**
     * This takes the same period and paging parameters as the summary, narrowed to one comic.
     */
    @GET("writer/{userId}/gifts/comic/{comicId}")
    fun getComicGifts(@Path("userId") userId: String, @Path("comicId") comicId: String, @Query("year") year: Int?, @Query("month") month: Int?, @Query("start") start: Int, @Query("length") length: Int): Single<DonationWithdrawSummaryDetailModel>

    @GET("writer/{userId}/gifts/redeem")
    fun getGiftsRedeem(@Path("userId") userId: String): Single<DonationWithdrawRedeemDetailModel>

    @GET("writer/{userId}/gifts/redeem/history")
    fun getGiftsRedeemHistory(@Path("userId") userId: String): Single<DonationWithdrawRedeemHistoryModel>

    /**
     * This shares its path with getGiftsRedeem and differs only by annotation; it sends no body.
     */
    @POST("writer/{userId}/gifts/redeem")
    fun redeemGifts(@Path("userId") userId: String): Single<BaseResponseModel>

    /**
     * Registration is written and read through the same path, with the body only on this call.
     */
    @POST("writer/{userId}/donation/register")
    fun registerDonation(@Path("userId") userId: String, @Body donationRegisterBodyModel: DonationRegisterBodyModel): Single<BaseResponseModel>

    @GET("writer/{userId}/donation/register")
    fun getDonationRegister(@Path("userId") userId: String): Single<DonationRegisterStatusModel>

    /**
     * uploadType is a free-form path segment, so its value must match a segment the server
     * accepts.
     */
    @POST("writer/{userId}/register/upload/{uploadType}")
    fun registerUpload(@Path("userId") userId: String, @Path("uploadType") uploadType:String, @Body tempFileInfoModel:TempFileInfo):Single<BaseResponseModel>

}
