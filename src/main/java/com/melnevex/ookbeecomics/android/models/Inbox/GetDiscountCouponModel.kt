package com.melnevex.ookbeecomics.android.models.Inbox

import com.google.gson.annotations.SerializedName

/**
 * Only itemTypeId defaults to null; the two coupon ids must be passed explicitly.
 */
data class GetDiscountCouponModel(
    @SerializedName("discountCouponCodeId")
    val discountCouponCodeId: Int?,
    @SerializedName("discountCouponId")
    val discountCouponId: Int?,
    @SerializedName("itemTypeId")
    val itemTypeId: Int?=null
)
