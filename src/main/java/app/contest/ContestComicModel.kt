package app.contest

import com.google.gson.annotations.SerializedName

data class ContestComicModel(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: Data
) {
    /**
     * items is a mutable ArrayList, so callers can add or remove entries in place after parsing.
     */
    data class Data(
        @SerializedName("items")
        val items: ArrayList<Item>
    ) {
        data class Item(
            @SerializedName("authors")
            val authors: List<Author>,
            @SerializedName("categories")
            val categories: List<Any>,
            @SerializedName("contestId")
            val contestId: Int,
            @SerializedName("counterInfo")
            val counterInfo: CounterInfo,
            @SerializedName("coverImageUrl")
            val coverImageUrl: String?,
            @SerializedName("createdDate")
            val createdDate: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("discountInfo")
            val discountInfo: Any?,
            @SerializedName("discountTierId")
            val discountTierId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("imageUrl")
            val imageUrl: String,
            @SerializedName("isAllowSanook")
            val isAllowSanook: Boolean,
            @SerializedName("isDiscount")
            val isDiscount: Boolean,
            @SerializedName("isMature")
            val isMature: Boolean,
            @SerializedName("isOnMobile")
            val isOnMobile: Boolean,
            @SerializedName("isOnWeb")
            val isOnWeb: Boolean,
            @SerializedName("isPurchaseAll")
            val isPurchaseAll: Boolean,
            @SerializedName("itemId")
            val itemId: Int,
            @SerializedName("labelInfo")
            val labelInfo: Any?,
            @SerializedName("link")
            val link: String,
            @SerializedName("publishedDate")
            val publishedDate: String,
            @SerializedName("_t")
            val t: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("updateSchedule")
            val updateSchedule: String,
            @SerializedName("updateStatus")
            val updateStatus: Int,
            @SerializedName("updatedDate")
            val updatedDate: String,
            var isLoved: Boolean = false
        ) {
            // Author's "_id" key maps to id, and itemId is a separate field from it.
            data class Author(
                @SerializedName("displayName")
                val displayName: String,
                @SerializedName("_id")
                val id: Int,
                @SerializedName("imageUrl")
                val imageUrl: String,
                @SerializedName("itemId")
                val itemId: Int,
                @SerializedName("nationalityId")
                val nationalityId: Int
            )

            // Per-comic counters. love is a var so a local love toggle can adjust the count in
            // step with isLoved; the other counts are read-only.
            data class CounterInfo(
                @SerializedName("coins")
                val coins: Int,
                @SerializedName("coinsInfo")
                val coinsInfo: CoinsInfo,
                @SerializedName("comments")
                val comments: Int,
                @SerializedName("keys")
                val keys: Int,
                @SerializedName("keysInfo")
                val keysInfo: KeysInfo,
                @SerializedName("likes")
                val likes: Int,
                @SerializedName("likesInfo")
                val likesInfo: Any?,
                @SerializedName("ratings")
                val ratings: Double,
                @SerializedName("views")
                val views: Int,
                @SerializedName("viewsInfo")
                val viewsInfo: ViewsInfo,
                @SerializedName("vote")
                val vote: Int,
                @SerializedName("love")
                var love: Int
            ) {
                /**
                 * Coin totals split by period: all, daily, weekly and monthly.
                 */
                data class CoinsInfo(
                    @SerializedName("all")
                    val all: Int,
                    @SerializedName("daily")
                    val daily: Int,
                    @SerializedName("monthly")
                    val monthly: Int,
                    @SerializedName("weekly")
                    val weekly: Int
                )

                /**
                 * Same period split as CoinsInfo, for keys.
                 */
                data class KeysInfo(
                    @SerializedName("all")
                    val all: Int,
                    @SerializedName("daily")
                    val daily: Int,
                    @SerializedName("monthly")
                    val monthly: Int,
                    @SerializedName("weekly")
                    val weekly: Int
                )

                /**
                 * Same period split as CoinsInfo, for views.
                 */
                data class ViewsInfo(
                    @SerializedName("all")
                    val all: Int,
                    @SerializedName("daily")
                    val daily: Int,
                    @SerializedName("monthly")
                    val monthly: Int,
                    @SerializedName("weekly")
                    val weekly: Int
                )
            }
        }
    }
}
