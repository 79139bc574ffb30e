package coupon

import app.model.BaseResponseModel
import app.model.DiscountCouponDetailModel
import app.model.ReceiveComicPassBodyModel
import com.melnevex.ookbeecomics.android.models.Inbox.GetDiscountCouponModel
import api.UserApi
import io.reactivex.Observable

/**
 * A pass-through: each call fetches userApi.service() and returns its Observable unchanged, with
 * no scheduling or error handling here.
 */
class CouponRemoteSource(private val userApi: UserApi) {
    /**
     * start and length stay strings and are passed on without numeric checks.
     */
    fun fetchCoupons(userId: String, couponType: String, couponId: String, start: String, length: String): Observable<DiscountCouponDetailModel> {
        return userApi.service().getCouponBundle(userId, couponType, couponId, start, length)
    }

    fun claimCoupon(userId: String, appCode: String, body: ReceiveComicPassBodyModel): Observable<BaseResponseModel> {
        return userApi.service().postComicPassInventory(userId, appCode, body)
    }

    fun getDiscountCoupon(userId: String, appCode: String, body: GetDiscountCouponModel): Observable<BaseResponseModel> {
        return userApi.service().claimDiscountCoupon(userId, appCode, body)
    }
}
