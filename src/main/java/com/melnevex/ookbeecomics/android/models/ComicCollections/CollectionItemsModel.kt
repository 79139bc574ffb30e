package com.melnevex.ookbeecomics.android.models.ComicCollections

import com.google.gson.annotations.SerializedName

/**
 * Response envelope for one collection, with its items under data.
 */
data class CollectionItemsModel(
    val `data`: Data,
    val apiVersion: String
) {
    /**
     * Collection header with its items. itemId and id are separate fields, and the code does not
     * tie them together.
     */
    data class Data(
        val createdDate: String,
        val description: String,
        val iconUrl: String,
        val id: Int,
        val imageUrl: String,
        val itemId: Int,
        val items: List<Item>,
        val mobileUrl: String,
        val title: String,
        val updatedDate: String
    ) {
        /**
         * All properties have defaults, so Gson runs the no-arg constructor and a missing alpha
         * field reads as 1.0. The Any fields hold whatever Gson picks for the raw JSON, such as a
         * map, list, Double or String.
         */
        data class Item(
            val _id: Int = 0,
            val authors: List<Author> = listOf(),
            val categories: ArrayList<Category> = arrayListOf(),
            val contestId: Any? = null,
            val counterInfo: CounterInfo? = null,
            val coverImageUrl: Any? = null,
            val createdDate: String = "",
            val description: String = "",
            val discountInfo: DiscountInfo = DiscountInfo(0, 0, 0, 0, 0),
            val discountTierId: Int = 0,
            val imageUrl: String = "",
            val isAllowSanook: Boolean = false,
            val isDiscount: Boolean = false,
            val isMature: Boolean = false,
            val isOnMobile: Boolean = false,
            val isOnWeb: Boolean = false,
            val isPurchaseAll: Boolean = false,
            val itemId: Int = 0,
            val labelInfo: Any? = null,
            val link: String = "",
            val title: String = "",
            val updateSchedule: String = "",
            val updateStatus: Int = 0,
            val updatedDate: String = "",
            @SerializedName("tagPromotion")
            val tagPromotion: String? = null,
            @SerializedName("tagPromotion_color")
            val tagPromotion_color: String? = null,
            @SerializedName("tagPromotion_alpha")
            val tagPromotion_alpha: Double = 1.0,

            @SerializedName("tagTopRight")
            val tagTopRight: String? = null,
            @SerializedName("tagTopRight_color")
            val tagTopRight_color: String? = null,
            @SerializedName("tagTopRight_alpha")
            val tagTopRight_alpha: Double = 1.0
        ) {
            data class Author(
                val _id: Int,
                val displayName: String,
                val imageUrl: String,
                val itemId: Int
            )

            data class Category(
                val _id: Int,
                val displayName: String,
                val itemId: Int,
                val name: String
            )

            /**
             * Only meaningful when the item's isDiscount flag is set. Nothing here checks that
             * coin matches originalCoin minus discountCoin.
             */
            data class DiscountInfo(
                val chapterAmount: Int,
                val coin: Int,
                val discountCoin: Int,
                val discountPercentage: Int,
                val originalCoin: Int
            )

            /**
             * likesInfo is left as Any, unlike the typed coins, keys and views breakdowns.
             */
            data class CounterInfo(
                val coins: Int,
                val coinsInfo: CoinsInfo,
                val comments: Int,
                val keys: Int,
                val keysInfo: KeysInfo,
                val likes: Int,
                val likesInfo: Any,
                val ratings: Int,
                val views: Int,
                val viewsInfo: ViewsInfo
            ) {
                /**
                 * Coin totals over four windows. Nothing here requires daily ≤ weekly ≤ monthly ≤
                 * all.
                 */
                data class CoinsInfo(
                    val all: Int,
                    val daily: Int,
                    val monthly: Int,
                    val weekly: Int
                )

                data class KeysInfo(
                    val all: Int,
                    val daily: Int,
                    val monthly: Int,
                    val weekly: Int
                )

                data class ViewsInfo(
                    val all: Int,
                    val daily: Int,
                    val monthly: Int,
                    val weekly: Int
                )
            }
        }
    }
}
