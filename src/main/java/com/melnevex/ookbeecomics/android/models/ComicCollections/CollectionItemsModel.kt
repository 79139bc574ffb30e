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
         * Gson builds this class without calling its constructor, so the 1.0 alpha defaults are
         * not applied: a missing alpha field reads as 0.0, and a missing non-null String reads as
         * null despite its type. The Any fields hold whatever Gson picks for the raw JSON, such as
         * a map, list, Double or String.
         */
        data class Item(
            val _id: Int,
            val authors: List<Author>,
            val categories: ArrayList<Category>,
            val contestId: Any,
            val counterInfo: CounterInfo,
            val coverImageUrl: Any,
            val createdDate: String,
            val description: String,
            val discountInfo: DiscountInfo,
            val discountTierId: Int,
            val imageUrl: String,
            val isAllowSanook: Boolean,
            val isDiscount: Boolean,
            val isMature: Boolean,
            val isOnMobile: Boolean,
            val isOnWeb: Boolean,
            val isPurchaseAll: Boolean,
            val itemId: Int,
            val labelInfo: Any,
            val link: String,
            val title: String,
            val updateSchedule: String,
            val updateStatus: Int,
            val updatedDate: String,
            @SerializedName("tagPromotion")
            val tagPromotion: String?,
            @SerializedName("tagPromotion_color")
            val tagPromotion_color: String?,
            @SerializedName("tagPromotion_alpha")
            val tagPromotion_alpha: Double = 1.0,

            @SerializedName("tagTopRight")
            val tagTopRight: String?,
            @SerializedName("tagTopRight_color")
            val tagTopRight_color: String?,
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
