package com.melnevex.ookbeecomics.android.models.purchase

import com.google.gson.annotations.SerializedName

/**
 * Request body naming the discount coupon applied to a chapter or whole-comic purchase.
 */
data class DiscountCouponModel(
    @SerializedName("discountCouponType") val discountCouponType: Int,
    @SerializedName("discountCouponId") val discountCouponId: Int
)
