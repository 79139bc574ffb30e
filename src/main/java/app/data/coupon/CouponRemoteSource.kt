package app.data.coupon

import app.model.BaseResponseModel
import app.model.CodeRedeemBody
import api.UserApi
import io.reactivex.Observable

/**
 * Hands coupon redemption straight to the user API service.
 */
class CouponRemoteSource(private val userApi: UserApi) {
    fun redeemCoupon(userId: String, body: CodeRedeemBody): Observable<BaseResponseModel> {
        return userApi.service().redeemCoupon(userId, body)
    }
}
