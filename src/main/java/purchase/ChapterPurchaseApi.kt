package purchase

import com.melnevex.ookbeecomics.android.models.purchase.DiscountCouponModel
import com.melnevex.ookbeecomics.android.modules.purchase.model.CorePurchaseChapterModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint fixes the app code COMICS_102 and returns CorePurchaseChapterModel, so one
 * handler can process purchase, rent and claim results alike.
 */
interface ChapterPurchaseApi {

    /**
     * Only the single-chapter purchase calls send channel as a query parameter; the whole-comic
     * calls take none.
     */
    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/purchase")
    fun purchaseChapter(
            @Path("userId") userId: String,
            @Path("chapterId") chapterId: String,
            @Query("channel") channel: String
    ): Observable<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/rent/coin")
    fun rentChapterWithCoin(
            @Path("userId") userId: String,
            @Path("chapterId") chapterId: String
    ): Observable<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/rent/star")
    fun rentChapterWithStar(
            @Path("userId") userId: String,
            @Path("chapterId") chapterId: String
    ): Observable<CorePurchaseChapterModel>

    /**
     * The coupon variants send DiscountCouponModel as the request body; the other calls send no
     * body.
     */
    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/discount/purchase")
    fun purchaseChapterWithCoupon(
            @Path("userId") userId: String,
            @Path("chapterId") chapterId: String,
            @Query("channel") channel: String,
            @Body body: DiscountCouponModel
    ): Observable<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/comic/{comicId}/purchase/all")
    fun purchaseAllChapters(
            @Path("userId") userId: String,
            @Path("comicId") comicId: String
    ): Observable<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/comic/{comicId}/discount/purchase/all")
    fun purchaseAllWithCoupon(
            @Path("userId") userId: String,
            @Path("comicId") comicId: String,
            @Body body: DiscountCouponModel
    ): Observable<CorePurchaseChapterModel>

    /**
     * This path differs from purchase/all only by the chaptercoin segment. Its coupon form adds
     * discount before all.
     */
    @POST("{userId}/app/COMICS_102/comic/{comicId}/purchase/chaptercoin/all")
    fun purchaseAllWithChapterCoin(
            @Path("userId") userId: String,
            @Path("comicId") comicId: String
    ): Observable<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/comic/{comicId}/purchase/chaptercoin/discount/all")
    fun purchaseAllChaptersWithCoupon(
            @Path("userId") userId: String,
            @Path("comicId") comicId: String,
            @Body body: DiscountCouponModel
    ): Observable<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/claim")
    fun claimChapter(
            @Path("userId") userId: String,
            @Path("chapterId") chapterId: String
    ): Observable<CorePurchaseChapterModel>
}
