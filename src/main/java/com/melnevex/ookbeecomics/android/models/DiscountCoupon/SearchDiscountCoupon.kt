package com.melnevex.ookbeecomics.android.models.DiscountCoupon

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so either may be absent.
 */
data class SearchDiscountCoupon(
    @SerializedName("code")
    val code: String?,
    @SerializedName("comicId")
    val comicId: String?
)
