package app.api

import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.ChallengeModel
import app.model.FortuneWheelModel
import app.model.FortuneWheelResultModel
import app.model.FortuneWheelSubmitBodyModel
import app.model.ItemCollectionHistoryModel
import app.model.ReadingChallengeBodyModel
import app.model.ReceiveCollectingRewardBody
import app.model.SubmitLuckyDrawBodyModel
import app.model2.ItemCollectionModel
import app.model2.ItemListModel
import app.model2.ItemListResponse
import app.model2.ResponseWrapper
import com.melnevex.ookbeecomics.android.models.Challenges.ChallengeSubmitModel
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most paths here hard-code the COMICS_102 app segment, and every path starts with the user id, so
 * each method needs a userId value to fill its first placeholder.
 */
interface ActivityRewardApi {

    @GET("{userId}/app/COMICS_102/activityBoard")
    fun getActivityBoard(@Path("userId") userId: String): Observable<ItemListResponse>

    @GET("{userId}/app/COMICS_102/specialActivity")
    fun getSpecialActivity(@Path("userId") userId: String): Observable<ItemListModel>

    /**
     * This is the only endpoint here that takes the app code as a parameter instead of fixing it
     * in the path.
     */
    @GET("{userId}/app/{appCode}/bannerList")
    fun getBannerList(@Path("userId") userId: String, @Path("appCode") appCode: String): Observable<ResponseWrapper>

    @GET("{userId}/app/COMICS_102/keyactivity/fortunewheel")
    fun getFortuneWheel(@Path("userId") userId: String): Observable<FortuneWheelModel>

    @POST("{userId}/app/COMICS_102/fortunewheel")
    fun spinFortuneWheel(@Path("userId") userId: String): Observable<FortuneWheelResultModel>

    @POST("{userId}/app/COMICS_102/keyactivity/fortunewheel/submit")
    fun submitFortuneWheel(@Path("userId") userId: String, @Body submitFortuneWheelBody: FortuneWheelSubmitBodyModel): Observable<BaseResponseModel>

    @POST("{userId}/app/COMICS_102/join/luckydraw/{activityId}")
    fun joinLuckyDraw(@Path("userId") userId: String, @Path("activityId") activityId: String, @Body body: SubmitLuckyDrawBodyModel): Single<BaseResponseModel>

    /**
     * The argument is substituted into the userId placeholder even though the parameter is named
     * date, so callers must pass the user id here.
     */
    @GET("{userId}/app/COMICS_102/challenge")
    fun getChallenge(@Path("userId") date: String): Single<ChallengeModel>

    /**
     * The challengeType value is sent as a query parameter, not as a path segment.
     */
    @GET("{userId}/app/COMICS_102/challenge/redeemable")
    fun getRedeemableChallenges(@Path("userId") userId: String, @Query("challengeType") challengeType: String): Single<ChallengeModel>

    @POST("{userId}/app/COMICS_102/challenge/claim/social")
    fun claimSocialChallenge(@Path("userId") userId: String, @Body requestBody: ChallengeSubmitModel): Single<BaseResponseModel>

    @POST("{userId}/app/COMICS_102/challenge/claim/reading")
    fun claimReadingChallenge(@Path("userId") userId: String, @Body requestBody: ReadingChallengeBodyModel): Single<BaseResponseModel>

    @POST("{userId}/app/COMICS_102/challenge/claim")
    fun claimChallenge(@Path("userId") userId: String, @Body requestBody: ChallengeSubmitModel): Single<BaseResponseModel>

    /**
     * The path casing differs between ItemCollection and itemcollection across these endpoints,
     * and each path is kept exactly as written.
     */
    @GET("{userId}/app/COMICS_102/ItemCollection")
    fun getItemCollection(@Path("userId") userId: String): Observable<ItemCollectionModel>

    /**
     * Apart from the two path ids, this call sends no body.
     */
    @POST("{userId}/app/COMICS_102/exchange/{activityId}")
    fun exchangeActivity(@Path("userId") userId: String, @Path("activityId") activityId: String): Single<BaseResponseModel>

    @POST("{userId}/app/COMICS_102/itemcollection/collect")
    fun collectItem(@Path("userId") userId: String, @Body body: ReceiveCollectingRewardBody): Single<BaseResponseModel>

    /**
     * Rewards come back as an ArrayList of the nested Reward type of ItemCollectionModel inside
     * the common data wrapper.
     */
    @GET("{userId}/app/COMICS_102/ItemCollection/reward/redeemable")
    fun getRedeemableRewards(@Path("userId") userId: String): Single<BaseDataResponseModel<ArrayList<ItemCollectionModel.Data.Reward>>>

    /**
     * History is paged: start is the offset and length is the page size, both sent as query
     * parameters.
     */
    @GET("{userId}/app/COMICS_102/itemcollection/history/{eventId}")
    fun getItemCollectionHistory(@Path("userId") userId: String, @Path("eventId") eventId: String, @Query("start") start: Int, @Query("length") length: Int): Single<ItemCollectionHistoryModel>
}
