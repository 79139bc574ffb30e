package com.melnevex.ookbeecomics.android.models.Inbox

import u9.c_2

/**
 * Response envelope for the inbox inventory. Each property is bound to a JSON key through the c_2
 * annotation on its backing field, so renaming a property does not change the key it reads.
 */
data class InventoryModel(

    @field:c_2("apiVersion")
    val apiVersion: String?,
    @field:c_2("data")
    val data: Data?
) {
    data class Data(

        @field:c_2("items")

        val items: List<Item>
    ) {
        /**
         * One inventory entry. It can carry either discount-coupon ids or comic-pass ids. Most
         * fields are nullable, except couponContentType and totalComics. status is a var, so it
         * can be changed after parsing.
         */
        data class Item(

            @field:c_2("discountCouponId")

            val discountCouponId: Int?,
            @field:c_2("discountCouponCodeId")

            val discountCouponCodeId: Int?,
            @field:c_2("description")

            val description: String?,
            @field:c_2("endDate")

            val endDate: String?,
            @field:c_2("imageUrl")
            val imageUrl: String?,
            @field:c_2("percentage")

            val percentage: Double?,
            @field:c_2("status")

            var status: Int?,
            @field:c_2("title")

            val title: String?,
            @field:c_2("type")

            val type: Int?,
            @field:c_2("quota")

            val quota: Int?,
            @field:c_2("couponContentType")

            val couponContentType: Int,
            @field:c_2("quotaRemain")

            val quotaRemain: String?,
            @field:c_2("totalComics")

            val totalComics: Int,
            @field:c_2("itemType")

            val itemType: Int?,
            @field:c_2("comicPassId")

            val comicPassId: Int?,
            @field:c_2("comicPassCodeId")

            val comicPassCodeId: Int?
        )
    }
}
