package com.melnevex.ookbeecomics.android.models.DiscountCoupon

import u9.c_2

/**
 * Both fields are nullable, so either may be absent.
 */
data class SearchDiscountCoupon(
    @c_2("code")
    val code: String?,
    @c_2("comicId")
    val comicId: String?
)
