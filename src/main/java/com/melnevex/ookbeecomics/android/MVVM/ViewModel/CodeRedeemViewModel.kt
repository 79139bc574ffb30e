package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.schedulers.Schedulers
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import app.data.coupon.CouponRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.model.BaseResponseModel
import app.model.CodeRedeemBody
import org.json.JSONObject
import app.util.getUserIdOrZero

class CodeRedeemViewModel(private val repo: CouponRepository) : BaseViewModel() {
    private val redeemResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    fun getRedeemResult(): MutableLiveData<ResponseData<BaseResponseModel.Data>> = redeemResult

    fun submitCode(context: Context, code: String) {
        // Loading is posted before the request starts, so observers see a pending state even if
        // the call fails at once.
        redeemResult.postValue(ResponseData.loading(null, ""))
        trackEvent("coupon_redeem_option", "submit_redeem_code", "android - $code")
        val disposable = repo.redeemCoupon(
            context.getUserIdOrZero(),
            CodeRedeemBody(code)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    redeemResult.postValue(ResponseData.error(null, context.getString(R.string.sorry)))
                    trackEvent("coupon_redeem_option", "redeem_code_fail", "android - $code - ${it.message}")
                },
                onNext = {
                    val data = it?.data
                    if (data != null) {
                        // A response with data can still be a refused code; only isSuccess
                        // separates success from a server-side rejection.
                        if (data.isSuccess) {
                            redeemResult.postValue(ResponseData.success(data, code))
                            trackEvent("coupon_redeem_option", "redeem_code_success", "android - $code - ${data.description}")
                            // A missing description is sent as an empty string so the redemption
                            // event always carries the key.
                            trackRedemption(code, data.description ?: "")
                        } else {
                            // Rejections show the server's message, while transport errors and
                            // empty bodies fall back to the generic sorry string.
                            redeemResult.postValue(ResponseData.error(null, data.message))
                            trackEvent("coupon_redeem_option", "redeem_code_fail", "android - $code - ${data.message}")
                        }
                    } else {
                        redeemResult.postValue(ResponseData.error(null, context.getString(R.string.sorry)))
                        trackEvent("coupon_redeem_option", "redeem_code_fail", "android - $code - no data")
                    }
                }
            )

        // Registered so the subscription is released with the view model.
        addDisposable(disposable)
    }

    /**
     * Each successful redemption is logged with a fixed amount of 1, whatever the code grants.
     */
    private fun trackRedemption(code: String, description: String) {
        val json = JSONObject()
        json.put("description", description)
        json.put("code", code)
        json.put("amount", 1)
        SingularTracking.logEvent("sng_redemption", json)
    }
}
