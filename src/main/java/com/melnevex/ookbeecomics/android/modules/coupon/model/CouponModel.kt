package com.melnevex.ookbeecomics.android.modules.coupon.model

/**
 * Fields are mutable with defaults, so a no-argument instance is always constructible.
 */
class CouponModel(
        var isSuccess: Boolean = false,
        var transactionId: String = "",
        var productCode: String = "",
        var coin: Int = 0,
        var key: Int = 0,
        var code: String = "",
        var message: String = ""
)
