package app.api

import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.ChallengeModel
import app.model.FortuneWheelModel
import app.model.FortuneWheelResult
import app.model.FortuneWheelSubmitBody
import app.model.ItemCollectionHistoryModel
import app.model.ReadingChallengeBody
import app.model.ReceiveCollectingRewardBody
import app.model.SubmitLuckyDrawBody
import app.model2.ItemCollectionModel
import app.model2.ItemListModel
import app.model2.ItemListResponse
import app.model2.ResponseWrapper
import com.melnevex.ookbeecomics.android.models.Challenges.ChallengeSubmitModel
import hn.g_2
import hn.k_2
import java.util.ArrayList
import zp.a_2
import zp.f_2
import zp.o_2
import zp.s_2
import zp.t_2

/**
 * Most paths here hard-code the COMICS_102 app segment, and every path starts with the user id, so
 * each method needs a userId value to fill its first placeholder.
 */
interface ActivityRewardApi {

    @f_2("{userId}/app/COMICS_102/activityBoard")
    fun getActivityBoard(@s_2("userId") userId: String): g_2<ItemListResponse>

    @f_2("{userId}/app/COMICS_102/specialActivity")
    fun getSpecialActivity(@s_2("userId") userId: String): g_2<ItemListModel>

    /**
     * This is the only endpoint here that takes the app code as a parameter instead of fixing it
     * in the path.
     */
    @f_2("{userId}/app/{appCode}/bannerList")
    fun getBannerList(@s_2("userId") userId: String, @s_2("appCode") appCode: String): g_2<ResponseWrapper>

    @f_2("{userId}/app/COMICS_102/keyactivity/fortunewheel")
    fun getFortuneWheel(@s_2("userId") userId: String): k_2<FortuneWheelModel>

    @o_2("{userId}/app/COMICS_102/fortunewheel")
    fun spinFortuneWheel(@s_2("userId") userId: String): k_2<FortuneWheelResult>

    @o_2("{userId}/app/COMICS_102/keyactivity/fortunewheel/submit")
    fun submitFortuneWheel(@s_2("userId") userId: String, @a_2 submitFortuneWheelBody: FortuneWheelSubmitBody): k_2<BaseResponseModel>

    @o_2("{userId}/app/COMICS_102/join/luckydraw/{activityId}")
    fun joinLuckyDraw(@s_2("userId") userId: String, @s_2("activityId") activityId: String, @a_2 body: SubmitLuckyDrawBody): k_2<BaseResponseModel>

    /**
     * The argument is substituted into the userId placeholder even though the parameter is named
     * date, so callers must pass the user id here.
     */
    @f_2("{userId}/app/COMICS_102/challenge")
    fun getChallenge(@s_2("userId") date: String): k_2<ChallengeModel>

    /**
     * The challengeType value is sent as a query parameter, not as a path segment.
     */
    @f_2("{userId}/app/COMICS_102/challenge/redeemable")
    fun getRedeemableChallenges(@s_2("userId") userId: String, @t_2("challengeType") challengeType: String): k_2<ChallengeModel>

    @o_2("{userId}/app/COMICS_102/challenge/claim/social")
    fun claimSocialChallenge(@s_2("userId") userId: String, @a_2 requestBody: ChallengeSubmitModel): k_2<BaseResponseModel>

    @o_2("{userId}/app/COMICS_102/challenge/claim/reading")
    fun claimReadingChallenge(@s_2("userId") userId: String, @a_2 requestBody: ReadingChallengeBody): k_2<BaseResponseModel>

    @o_2("{userId}/app/COMICS_102/challenge/claim")
    fun claimChallenge(@s_2("userId") userId: String, @a_2 requestBody: ChallengeSubmitModel): k_2<BaseResponseModel>

    /**
     * The path casing differs between ItemCollection and itemcollection across these endpoints,
     * and each path is kept exactly as written.
     */
    @f_2("{userId}/app/COMICS_102/ItemCollection")
    fun getItemCollection(@s_2("userId") userId: String): g_2<ItemCollectionModel>

    /**
     * Apart from the two path ids, this call sends no body.
     */
    @o_2("{userId}/app/COMICS_102/exchange/{activityId}")
    fun exchangeActivity(@s_2("userId") userId: String, @s_2("activityId") activityId: String): k_2<BaseResponseModel>

    @o_2("{userId}/app/COMICS_102/itemcollection/collect")
    fun collectItem(@s_2("userId") userId: String, @a_2 body: ReceiveCollectingRewardBody): k_2<BaseResponseModel>

    /**
     * Rewards come back as an ArrayList of the nested Reward type of ItemCollectionModel inside
     * the common data wrapper.
     */
    @f_2("{userId}/app/COMICS_102/ItemCollection/reward/redeemable")
    fun getRedeemableRewards(@s_2("userId") userId: String): k_2<BaseDataResponseModel<ArrayList<ItemCollectionModel.EventData.Reward>>>

    /**
     * History is paged: start is the offset and length is the page size, both sent as query
     * parameters.
     */
    @f_2("{userId}/app/COMICS_102/itemcollection/history/{eventId}")
    fun getItemCollectionHistory(@s_2("userId") userId: String, @s_2("eventId") eventId: String, @t_2("start") start: Int, @t_2("length") length: Int): k_2<ItemCollectionHistoryModel>
}
