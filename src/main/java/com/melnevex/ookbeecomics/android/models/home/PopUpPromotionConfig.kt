package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from snake_case keys; a missing key leaves the Kotlin default of 0 only when
 * the class is built through its constructor.
 */
data class PopUpPromotionConfig(
    @SerializedName("purchase_by_star") val purchaseByStar: Int = 0,
    @SerializedName("read_chapter") val readChapter: Int = 0,
    @SerializedName("receive_star") val receiveStar: Int = 0,
    @SerializedName("top_up_target") val topUpTarget: Int = 0
)
