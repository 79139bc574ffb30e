package app.data.coupon

import app.model.BaseResponseModel
import app.model.CodeRedeemBody
import io.reactivex.Observable

/**
 * Adds no caching or mapping, and returns the remote stream unchanged.
 */
class CouponRepository(private val remoteSource: CouponRemoteSource) {
    fun redeemCoupon(userId: String, body: CodeRedeemBody): Observable<BaseResponseModel> {
        return remoteSource.redeemCoupon(userId, body)
    }
}
