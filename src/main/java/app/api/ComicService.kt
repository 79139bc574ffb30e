package app.api

import app.model.AddToBookshelfBodyModel
import app.model.BadgeCountModel
import app.model.BalanceHistoryItem
import app.model.BaseDataResponseModel
import app.model.BaseResponseModel
import app.model.CategoryItem
import app.model.CodeRedeemBody
import app.model.ComicDetailHeaderModel
import app.model.ComicPassBodyModel
import app.model.ComicPassModel
import app.model.DeleteHistoryBodyModel
import app.model.DiscountCouponDetailModel
import app.model.DonationInfoModel
import app.model.EnableChatBoardBodyModel
import app.model.FaqPageModel
import app.model.FrameItem
import app.model.LikeStatusModel
import app.model.MainAnnouncementModel
import app.model.PriceListModel
import app.model.ReceiveComicPassBodyModel
import app.model.SendingGiftModel
import app.model.SingleLikeStatus
import app.model.StarBalanceModel
import app.model.SubmitHeartsBody
import app.model.TempFileInfo
import app.model.TopLikeCommentModel
import app.model.TutorialMarkReadModel
import app.model.TutorialPageModel
import app.model.TutorialSubmitRewardModel
import app.model.UserHistoryModel

import app.model2.AuthorMessageModel
import app.model2.EventFrameModel
import app.model2.ExploreBottomBannerModel
import app.model2.FaqListModel
import app.model2.GiftsModel
import app.model2.LocalTopRankWidgetModel
import app.model2.PGCTopRankWidgetModel
import app.model2.ReportTopicsModel
import app.model2.SelectedFrameModel
import app.model2.SplashScreenModel
import app.model2.TutorialListModel
import app.model2.UserFrameModel

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.models.Inbox.GetDiscountCouponModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexModel
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel

import comic.download.ChapterDownloadItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.util.ArrayList

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PartMap
import retrofit2.http.Part
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoint declarations. Every relative path starts with the user id segment except the
 * announcement call, so a base URL change applies to all of them at once. Paths that embed
 * COMICS_102 ignore any app code the caller holds, while the ones taking an appCode parameter
 * follow it.
 */
interface ComicService {

    /**
     * The user id and app code are nullable here. A null path value makes Retrofit throw when the
     * request is built, so callers must resolve both before subscribing.
     */
    @POST("{userId}/app/{appCode}/inventory")
    fun claimDiscountCoupon(@Path("userId") userId:String?,
                            @Path("appCode") appCode:String?,
                            @Body body: GetDiscountCouponModel): Observable<BaseResponseModel>

    @GET("{userId}/topics")
    fun getTopics(@Path("userId")userId:String):Observable<ReportTopicsModel>

    @Multipart
    @POST("{userId}/report")
    fun submitReport(@Path("userId") userId:String,
                     @PartMap data : Map<String,@JvmSuppressWildcards RequestBody>,
                     @Part files: ArrayList<MultipartBody.Part>): Single<BaseResponseModel>

    @POST("{userId}/profile/{targetId}/comment")
    fun postComment(@Path("userId") userId: String,
                    @Path("targetId") targetId: String,
                    @Body body: BodyCommentModel): Observable<BaseResponseModel>

    @PUT("{userId}/comment/{contentType}/{commentId}/like")
    fun likeComment(@Path("userId") userId: String,
                    @Path("contentType") contentType: String,
                    @Path("commentId") commentId: String): Observable<BaseResponseModel>

    @PUT("{userId}/comment/{contentType}/{commentId}/unlike")
    fun unlikeComment(@Path("userId") userId: String,
                      @Path("contentType") contentType: String,
                      @Path("commentId") commentId: String): Observable<BaseResponseModel>

    @GET("{userId}/{contentType}/{contentId}/comments/likestatus")
    fun getCommentLikeStatus(@Path("userId") userId: String,
                             @Path("contentType") contentType: String,
                             @Path("contentId") contentId: String): Observable<LikeStatusModel>

    @GET("{userId}/{contentType}/{contentId}/toplikecomment")
    fun getTopLikeComments(@Path("userId") userId: String,
                           @Path("contentType") contentType: String,
                           @Path("contentId") contentId: String) : Observable<TopLikeCommentModel>

    @GET("{userId}/app/COMICS_102/keybalancewithbonus")
    fun getKeyBalance(@Path("userId") userId: String): Observable<StarBalanceModel>

    /**
     * Offset paging. start is the index of the first item and length is the page size, so the
     * third page of 20 is start = 40, length = 20. The same pattern applies to every start/length
     * pair in this interface.
     */
    @GET("{userId}/app/COMICS_102/comicpass/history")
    fun getComicPassHistory(@Path("userId") userId:String,
                            @Query("passType") passType:Int,
                            @Query("start") start:Int,
                            @Query("length") length:Int): Observable<BaseDataResponseModel<ArrayList<BalanceHistoryItem>>>

    /**
     * The data list is nullable, so an empty history may arrive as null rather than an empty list.
     */
    @GET("{userId}/historyView/list")
    fun getHistoryViewList(@Path("userId") userId:String,
                           @Query("start") start:Int,
                           @Query("length") length:Int): Observable<BaseDataResponseModel<ArrayList<UserHistoryModel>>>

    @HTTP(method = "DELETE",path = "{userId}/historyView",hasBody = true)
    fun deleteHistoryView(@Path("userId") userId:String,
                          @Body content: DeleteHistoryBodyModel): Completable

    /**
     * Distinct from deleteHistoryView: this path takes no body and clears every entry for the
     * user.
     */
    @DELETE("{userId}/historyView/all")
    fun deleteAllHistoryView(@Path("userId") userId:String): Completable


    @POST("{userId}/app/COMICS_102/comicpass/comic/{comicId}/redeem")
    fun redeemComicPass(@Path("userId") userId:String,
                        @Path("comicId") comicId:String,
                        @Body comicPassBodyModel: ComicPassBodyModel): Single<BaseResponseModel>


    @POST("{userId}/app/{appCode}/promotion/tornedex")
    fun torneDexComic(@Path("userId") userId: String,
                      @Path("appCode") appCode: String,
                      @Body torneDexBodyModel: TorneDexBodyModel) : Observable<TorneDexModel>

    /**
     * This is the only call without a user id segment, and its suspend form returns the raw
     * Response. Callers inspect the HTTP status themselves instead of receiving an exception on
     * non-2xx replies.
     */
    @GET("announcement/content/app/COMICS_102")
    suspend fun getAnnouncement() : Response<MainAnnouncementModel>

    @GET("{userId}/app/COMICS_102/comicpass/comic/{comicId}")
    fun getComicPassComic(@Path("userId") userId:String,
                          @Path("comicId") comicId:String): Single<ComicPassModel>

    @GET("{userId}/{contentType}/{contentId}/likestatus")
    fun getLikeStatus(@Path("userId") userId: String,
                      @Path("contentType") contentType: String,
                      @Path("contentId") contentId: String): Single<SingleLikeStatus>

    @POST("{userId}/generate-tempurl")
    fun generateTempUrl(@Path("userId") userId: String,
                        @Body body: TempFileInfo): Single<BaseResponseModel>

    /**
     * The path parameters are nullable in the same way as claimDiscountCoupon, and the same rule
     * holds: both must be non-null by the time the request is built.
     */
    @POST("{userId}/app/{appCode}/inventory/comicpass")
    fun postComicPassInventory(@Path("userId") userId:String?,
                               @Path("appCode") appCode:String?,
                               @Body body: ReceiveComicPassBodyModel): Observable<BaseResponseModel>

    /**
     * Liking takes the contest id and the illustration id, but unlikeIllustration takes only the
     * illustration id. The two paths are not symmetric.
     */
    @PUT("{userId}/illustration/{contestId}/{illustrationId}/like")
    fun likeIllustration(@Path("userId") userId: String,
                         @Path("contestId") contestId: Int,
                         @Path("illustrationId") illustrationId: Int)
            : Observable<BaseResponseModel>

    /**
     * As a suspend function returning Response, a server rejection shows up as an unsuccessful
     * Response rather than a thrown HttpException.
     */
    @POST("{userId}/app/COMICS_102/tutorial/{tutorialId}/reward")
    suspend fun claimTutorialReward(@Path("userId") userId: String,
                                    @Path("tutorialId") tutorialId: Int,
                                    @Body content: TutorialSubmitRewardModel):
            Response<BaseResponseModel>

    /**
     * No contest segment appears in this path, so it differs from the like call above.
     */
    @PUT("{userId}/illustration/{illustrationId}/unlike")
    fun unlikeIllustration(@Path("userId") userId: String,
                           @Path("illustrationId") illustrationId: Int): Observable<BaseResponseModel>

    @POST("{userId}/app/COMICS_102/userpreference/{categoryId}")
    fun setUserPreference(@Path("userId") userId: String,
                          @Path("categoryId") categoryId: Int): Single<BaseResponseModel>

    @DELETE("{userId}/app/COMICS_102/userpreference/{categoryId}")
    fun deleteUserPreference(@Path("userId") userId: String,
                             @Path("categoryId") categoryId: Int): Single<BaseResponseModel>

    @GET("{userId}/app/COMICS_102/userpreferencecategory")
    fun getUserPreferenceCategories(@Path("userId") userId: String): Single<BaseDataResponseModel<ArrayList<CategoryItem>>>

    @GET("{userId}/app/COMICS_102/donation/{type}/comic/{comicId}/summary")
    fun getDonationSummary(@Path("userId") userId: String,
                           @Path("type") type: String,
                           @Path("comicId") comicId: String,
                           @Query("start") start:Int,
                           @Query("length") length:Int): Single<DonationInfoModel>

    @GET("{userId}/app/COMICS_102/donation/giftcategories")
    fun getGiftCategories(@Path("userId") userId: String): Observable<GiftsModel>

    @POST("{userId}/app/COMICS_102/donation/donate")
    fun donate(@Path("userId") userId: String,
               @Body body: SendingGiftModel): Single<BaseResponseModel>

    @GET("{userId}/chatboardenabled")
    fun getChatboardEnabled(@Path("userId") userId: String): Single<BaseResponseModel>

    @PUT("{userId}/chatboardenabled")
    fun setChatboardEnabled(@Path("userId") userId: String,
                            @Body body: EnableChatBoardBodyModel): Single<BaseResponseModel>

    /**
     * The call returns Completable, so any response body is discarded and only success or failure
     * reaches the caller.
     */
    @PUT("{userId}/popularity")
    fun updatePopularity(@Path("userId") userId:String,
                         @Body body: SubmitHeartsBody): Completable

    /**
     * The paging window of 6 items from offset 0 is fixed in the path, so this widget call cannot
     * page. Changing the count means editing the annotation on all four ranking calls together.
     */
    @GET("{userId}/app/COMICS_102/ranking/comics/pgc?start=0&length=6")
    fun getPgcRanking(@Path("userId") userId: String): Observable<PGCTopRankWidgetModel>

    @GET("{userId}/app/COMICS_102/ranking/comics/local?start=0&length=6")
    fun getLocalRanking(@Path("userId") userId: String): Observable<LocalTopRankWidgetModel>

    @GET("{userId}/app/COMICS_102/ranking/comics/pgc/mature?start=0&length=6")
    fun getPgcMatureRanking(@Path("userId") userId: String): Observable<PGCTopRankWidgetModel>


    @GET("{userId}/app/COMICS_102/ranking/comics/local/mature?start=0&length=6")
    fun getLocalMatureRanking(@Path("userId") userId: String): Observable<LocalTopRankWidgetModel>

    @GET("{userId}/app/COMICS_102/faq")
    suspend fun getFaqList(@Path("userId") userId: String): Response<FaqListModel>

    @GET("{userId}/app/COMICS_102/faq/{faqId}")
    suspend fun getFaqDetail(@Path("userId") userId: String,
                             @Path("faqId") faqId: Int): Response<FaqPageModel>

    @GET("{userId}/app/COMICS_102/donation/writersupport/comic/{comicId}")
    fun getWriterSupport(@Path("userId") userId: String,
                         @Path("comicId") comicId: String,
                         @Query("start") start:Int,
                         @Query("length") length:Int): Single<DonationInfoModel>

    @GET("{userId}/app/COMICS_102/donation/writersupport/comic/{comicId}/donor/{donorId}")
    fun getWriterSupportDonor(@Path("userId") userId: String,
                              @Path("comicId") comicId: String,
                              @Path("donorId") donorId : String,
                              @Query("start") start: Int,
                              @Query("length") length: Int) : Single<DonationInfoModel>

    /**
     * The appCode path value comes from the caller, unlike most banner and ranking calls that fix
     * COMICS_102.
     */
    @GET("{userId}/app/{appCode}/bannerImpression/SplashScreen")
    fun getSplashBanner(@Path("userId") userId: String,
                        @Path("appCode") app_code: String): Single<SplashScreenModel>

    @GET("{userId}/app/{appCode}/bannerImpression/BottomBanner")
    fun getBottomBanner(@Path("userId") userId: String,
                        @Path("appCode") app_code: String): Single<ExploreBottomBannerModel>

    @GET("{userId}/app/COMICS_102/inbox/count-new")
    suspend fun getInboxCount(@Path("userId") userId:String) : Response<BadgeCountModel>

    @GET("{userId}/comic/{comicId}")
    suspend fun getComic(@Path("userId") userId: String, @Path("comicId") id: String):
            Response<ComicDetailHeaderModel?>

    @GET("{userId}/comic/recently/ended")
    fun getRecentlyEndedComics(
        @Path("userId") userId: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ):
            Observable<BaseDataResponseModel<ArrayList<ContentItem>?>>

    @GET("{userId}/comic/{comicId}/chapter/{chapterId}/author")
    fun getChapterAuthor(
        @Path("userId") userId: String,
        @Path("comicId") id: String,
        @Path("chapterId") chapId: String
    ):
            Observable<AuthorMessageModel>

    @GET("{userId}/comic/{comicId}/downloadable")
    suspend fun getComicDownloadable(@Path("userId") userId: String, @Path("comicId") id: String,
                                     @Query("start") start: Int, @Query("length") length: Int):
            Response<BaseDataResponseModel<ArrayList<ChapterDownloadItem>>>


    @POST("{userId}/app/COMICS_102/tutorial/read")
    suspend fun markTutorialRead(
        @Path("userId") userId: String,
        @Body body: TutorialMarkReadModel
    ): Response<BaseResponseModel>

    @GET("{userId}/app/COMICS_102/tutorial/{tutorialId}/page")
    suspend fun getTutorialPage(@Path("userId") userId: String,
                                @Path("tutorialId") tutorialId: Int):
                                    Response<BaseDataResponseModel<ArrayList<TutorialPageModel>>>

    @POST("{userId}/app/COMICS_102/faq/{faqId}/read")
    suspend fun markFaqRead(@Path("userId") userId: String, @Path("faqId") faqId: Int) :
            Response<BaseResponseModel>

    /**
     * The trailing comma after the only parameter is legal Kotlin and has no effect.
     */
    @GET("{userId}/app/COMICS_102/tutorial")
    suspend fun getTutorialList(@Path("userId") userId: String,) :
            Response<TutorialListModel>

    /**
     * The window of six entries is hard-coded, like the ranking calls. Use getHistoryViewList for
     * paged access.
     */
    @GET("{userId}/historyView/comic/list?start=0&length=6")
    fun getComicHistory(@Path("userId") userId: String) : Single<HistoryModel>

    @GET("{userId}/frame/selected")
    fun getSelectedFrame(@Path("userId") userId: String) : Observable<SelectedFrameModel>

    @GET("{userId}/frame/user")
    fun getUserFrames(@Path("userId") userId: String) : Observable<UserFrameModel>

    @GET("{userId}/frame/event")
    fun getFrameEvents(@Path("userId") userId: String) : Observable<EventFrameModel>

    @PUT("{userId}/frame/{frameId}")
    fun setFrame(@Path("userId") userId: String,
                 @Path("frameId") frameId: String) : Single<BaseResponseModel>

    /**
     * Unlike the other paged calls, start and length are strings here. Retrofit sends them
     * verbatim, so callers must pass numeric text.
     */
    @GET("{userId}/app/COMICS_102/inventory/{couponType}/bundle/{couponId}")
    fun getCouponBundle(@Path("userId") userId: String,
                        @Path("couponType") couponType: String,
                        @Path("couponId") couponId: String,
                        @Query("start") start: String,
                        @Query("length") length: String) : Observable<DiscountCouponDetailModel>

    @POST("{userId}/app/COMICS_102/redeem")
    fun redeemCoupon(@Path("userId") userId: String,
                     @Body body: CodeRedeemBody) : Observable<BaseResponseModel>

    /**
     * The status is placed into the path as text, so its exact spelling is part of the URL the
     * server matches.
     */
    @PUT("{userId}/favorite/comic/{comicId}/Notification/{status}")
    fun updateComicNotification(@Path("userId") userId: String,
                                @Path("comicId") comicId: String,
                                @Path("status") status: String) : Single<BaseResponseModel>

    @PUT("{userId}/comic/{comicId}/likeWithNotification")
    fun likeComicWithNotification(@Path("userId") userId: String,
                                  @Path("comicId") comicId: String,
                                  @Body body: AddToBookshelfBodyModel) : Single<BaseResponseModel>

    /**
     * The call uses POST although it reads data, because the id list is sent as the JSON body. An
     * empty list still produces a request.
     */
    @POST("{userId}/frame")
    fun getFramesByIds(@Path("userId") userId: String,
                       @Body ids: ArrayList<Int>) : Single<BaseDataResponseModel<ArrayList<FrameItem>>>

    @GET("{userId}/app/COMICS_102/PriceList")
    fun getPriceList(@Path("userId") userId: String) : Observable<PriceListModel>

    @DELETE("{userId}/comment/{contentType}/{commentId}")
    fun deleteComment(@Path("userId") userId: String,
                      @Path("contentType") contentType: String,
                      @Path("commentId") commentId: String): Observable<BaseResponseModel>

    @POST("{userId}/comment/{contentType}/{commentId}/report")
    fun reportComment(@Path("userId") userId: String,
                      @Path("contentType") contentType: String,
                      @Path("commentId") commentId: String): Observable<BaseResponseModel>

    @GET("{userId}/illustration/list")
    fun getUserIllustrations(@Path("userId") userId: String,
                             @Query("start") start: Int,
                             @Query("length") length: Int): Single<BaseResponseModel>

    @GET("{userId}/comic/list")
    fun getUserComics(@Path("userId") userId: String,
                      @Query("start") start: Int): Single<BaseResponseModel>
}
