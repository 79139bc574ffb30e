package coupon

import app.model.BaseResponseModel
import app.model.DiscountCouponDetailModel
import app.model.ReceiveComicPassBodyModel
import com.melnevex.ookbeecomics.android.models.Inbox.GetDiscountCouponModel
import io.reactivex.Observable

/**
 * Each call is forwarded with the same arguments to remoteSource, with no caching or mapping in
 * between.
 */
class CouponRepository(private val remoteSource: CouponRemoteSource) {
    fun fetchCoupons(userId: String, couponType: String, couponId: String, start: String, length: String): Observable<DiscountCouponDetailModel> {
        return remoteSource.fetchCoupons(userId, couponType, couponId, start, length)
    }

    /**
     * The body object is passed through untouched, so its fields reach the API as given.
     */
    fun claimCoupon(userId: String, appCode: String, body: ReceiveComicPassBodyModel): Observable<BaseResponseModel> {
        return remoteSource.claimCoupon(userId, appCode, body)
    }

    fun getDiscountCoupon(userId: String, appCode: String, body: GetDiscountCouponModel): Observable<BaseResponseModel> {
        return remoteSource.getDiscountCoupon(userId, appCode, body)
    }
}
