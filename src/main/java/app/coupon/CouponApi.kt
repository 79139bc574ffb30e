package app.coupon

import com.melnevex.ookbeecomics.android.models.DiscountCoupon.SearchDiscountCoupon
import com.melnevex.ookbeecomics.android.models.Inbox.InventoryModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Coupon endpoints keyed by user and app code; both path values are nullable at the call site.
 */
internal interface CouponApi {

    /**
     * Search sends its criteria in the request body and returns the same inventory model as the
     * listing.
     */
    @POST("{userId}/app/{appCode}/discount/coupon/search")
    fun searchCoupons(
        @Path("userId") userId: String?,
        @Path("appCode") appCode: String?,
        @Body body: SearchDiscountCoupon,
    ): Observable<InventoryModel>

    /**
     * Listing filters by comic through the query string, which must be non-null.
     */
    @GET("{userId}/app/{appCode}/discount/coupon")
    fun getCoupons(
        @Path("userId") userId: String?,
        @Path("appCode") appCode: String?,
        @Query("comicId") comicId: String,
    ): Observable<InventoryModel>
}
