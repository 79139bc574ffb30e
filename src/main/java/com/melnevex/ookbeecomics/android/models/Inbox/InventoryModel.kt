package com.melnevex.ookbeecomics.android.models.Inbox

import com.google.gson.annotations.SerializedName

/**
 * Response envelope for the inbox inventory. Each property is bound to a JSON key through the SerializedName
 * annotation on its backing field, so renaming a property does not change the key it reads.
 */
data class InventoryModel(

    @field:SerializedName("apiVersion")
    val apiVersion: String?,
    @field:SerializedName("data")
    val data: Data?
) {
    data class Data(

        @field:SerializedName("items")

        val items: List<Item>
    ) {
        /**
         * One inventory entry. It can carry either discount-coupon ids or comic-pass ids. Most
         * fields are nullable, except couponContentType and totalComics. status is a var, so it
         * can be changed after parsing.
         */
        data class Item(

            @field:SerializedName("discountCouponId")

            val discountCouponId: Int?,
            @field:SerializedName("discountCouponCodeId")

            val discountCouponCodeId: Int?,
            @field:SerializedName("description")

            val description: String?,
            @field:SerializedName("endDate")

            val endDate: String?,
            @field:SerializedName("imageUrl")
            val imageUrl: String?,
            @field:SerializedName("percentage")

            val percentage: Double?,
            @field:SerializedName("status")

            var status: Int?,
            @field:SerializedName("title")

            val title: String?,
            @field:SerializedName("type")

            val type: Int?,
            @field:SerializedName("quota")

            val quota: Int?,
            @field:SerializedName("couponContentType")

            val couponContentType: Int,
            @field:SerializedName("quotaRemain")

            val quotaRemain: String?,
            @field:SerializedName("totalComics")

            val totalComics: Int,
            @field:SerializedName("itemType")

            val itemType: Int?,
            @field:SerializedName("comicPassId")

            val comicPassId: Int?,
            @field:SerializedName("comicPassCodeId")

            val comicPassCodeId: Int?
        )
    }
}
