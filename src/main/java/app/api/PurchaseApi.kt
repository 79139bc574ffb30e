/*
 * Declares Retrofit calls that return RxJava Singles. Each subscription sends the POST anew, so
 * subscribing twice buys twice. Every path starts with the user id, and the discount variants add
 * a DiscountCouponModel body.
 */
package app.api

import com.melnevex.ookbeecomics.android.models.purchase.DiscountCouponModel
import com.melnevex.ookbeecomics.android.modules.purchase.model.CorePurchaseChapterModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The unlock calls of the purchase screen and PurchaseService: one chapter bought or rented with
 * coins or stars (or rented for a watched ad), or every chapter of a comic bought at once, each
 * with an optional discount coupon. Paths as purchase/ChapterPurchaseApi names them.
 */
interface PurchaseApi {

    /**
     * The currency argument is sent as the channel query parameter.
     */
    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/purchase")
    fun purchaseByEachChapter(
            @Path("userId") userId: String,
            @Path("chapterId") chapterId: String,
            @Query("channel") currency: String
    ): Single<CorePurchaseChapterModel>

    /**
     * This is the same as purchaseByEachChapter, with the coupon in the body.
     */
    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/discount/purchase")
    fun purchaseWithDiscountCoupon(
            @Path("userId") userId: String,
            @Path("chapterId") chapterId: String,
            @Query("channel") currency: String,
            @Body body: DiscountCouponModel
    ): Single<CorePurchaseChapterModel>

    /**
     * Rentals take no channel and no coupon; the means of payment is part of the path: coin, star
     * or ads.
     */
    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/rent/coin")
    fun rentByCoin(@Path("userId") userId: String, @Path("chapterId") chapterId: String): Single<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/rent/star")
    fun rentByStar(@Path("userId") userId: String, @Path("chapterId") chapterId: String): Single<CorePurchaseChapterModel>

    @POST("{userId}/app/COMICS_102/chapter/{chapterId}/rent/ads")
    fun rentByAds(@Path("userId") userId: String, @Path("chapterId") chapterId: String): Single<CorePurchaseChapterModel>

    /**
     * Unlocks every chapter of the comic in one request, naming the comic by its id rather than a
     * chapter id.
     */
    @POST("{userId}/app/COMICS_102/comic/{comicId}/purchase/all")
    fun purchaseAllChapter(@Path("userId") userId: String, @Path("comicId") comicId: String): Single<CorePurchaseChapterModel>

    /**
     * This is like purchaseAllChapter, with the coupon as the body.
     */
    @POST("{userId}/app/COMICS_102/comic/{comicId}/discount/purchase/all")
    fun purchaseAllChapterWithDiscountCoupon(
            @Path("userId") userId: String,
            @Path("comicId") comicId: String,
            @Body body: DiscountCouponModel
    ): Single<CorePurchaseChapterModel>

    /**
     * Uses the chaptercoin path instead of purchase/all and takes no channel.
     */
    @POST("{userId}/app/COMICS_102/comic/{comicId}/purchase/chaptercoin/all")
    fun purchaseCoinOnly(@Path("userId") userId: String, @Path("comicId") comicId: String): Single<CorePurchaseChapterModel>

    /**
     * This is the coupon variant of purchaseCoinOnly; its path puts discount after chaptercoin,
     * unlike the order in purchaseAllChapterWithDiscountCoupon's path.
     */
    @POST("{userId}/app/COMICS_102/comic/{comicId}/purchase/chaptercoin/discount/all")
    fun purchaseAllCoinWithDiscountCoupon(
            @Path("userId") userId: String,
            @Path("comicId") comicId: String,
            @Body body: DiscountCouponModel
    ): Single<CorePurchaseChapterModel>
}
