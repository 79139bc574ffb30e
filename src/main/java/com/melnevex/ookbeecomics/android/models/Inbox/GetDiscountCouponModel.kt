package com.melnevex.ookbeecomics.android.models.Inbox

import u9.c_2

/**
 * Only itemTypeId defaults to null; the two coupon ids must be passed explicitly.
 */
data class GetDiscountCouponModel(
    @c_2("discountCouponCodeId")
    val discountCouponCodeId: Int?,
    @c_2("discountCouponId")
    val discountCouponId: Int?,
    @c_2("itemTypeId")
    val itemTypeId: Int?=null
)
