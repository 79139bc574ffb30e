package com.melnevex.ookbeecomics.android.MVVM.Database.Models

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.R
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable because any key may be absent from the JSON. Each nested type must
 * itself be Parcelable for this class to be parcelled.
 */
@Parcelize
data class ContentItem(

    @SerializedName("authors")
    val authors: List<Author>?,
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("contestId")
    val contestId: String?,
    @SerializedName("counterInfo")
    val counterInfo: CounterInfo?,
    @SerializedName("coverImageUrl")
    val coverImageUrl: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("discountInfo")
    val discountInfo: DiscountInfo?,
    @SerializedName("discountTierId")
    val discountTierId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("isAllowSanook")
    val isAllowSanook: Boolean?,
    @SerializedName("isDiscount")
    val isDiscount: Boolean?,
    @SerializedName("isMature")
    val isMature: Boolean?,
    @SerializedName("isOnMobile")
    val isOnMobile: Boolean?,
    @SerializedName("isOnWeb")
    val isOnWeb: Boolean?,
    @SerializedName("isPGC")
    val isPGC: Boolean?,
    @SerializedName("isPurchaseAll")
    val isPurchaseAll: Boolean?,
    @SerializedName("isPurchaseCoinOnly")
    val isPurchaseCoinOnly: Boolean?,
    @SerializedName("isRestricted")
    val isRestricted: Boolean?,
    @SerializedName("itemId")
    val itemId: Int?,
    @SerializedName("lastChapterSortSequence")
    val lastChapterSortSequence: Int?,
    @SerializedName("lastChapterText")
    val lastChapterText: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("originalName")
    val originalName: String?,
    @SerializedName("publishedDate")
    val publishedDate: String?,
    @SerializedName("saleType")
    val saleType: Int?,
    @SerializedName("tagPromotion")
    val tagPromotion: String?,
    @SerializedName("tagPromotion_alpha")
    val tagPromotionAlpha: Double?,
    @SerializedName("tagPromotion_color")
    val tagPromotionColor: String?,
    @SerializedName("tagTopRight")
    val tagTopRight: String?,
    @SerializedName("tagTopRight_alpha")
    val tagTopRightAlpha: Double?,
    @SerializedName("tagTopRight_color")
    val tagTopRightColor: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updateSchedule")
    val updateSchedule: String?,
    @SerializedName("updateStatus")
    val updateStatus: Int?,
    @SerializedName("updatedDate")
    val updatedDate: String?,

    @SerializedName("recentlyRead")
    val recentlyRead: RecentlyRead?,

    @SerializedName("sale")
    val sale: Sale?,

    @SerializedName("torneDex")
    val torneDex: TorneDex?
    ) : Parcelable {

    // Only the first author is used. A null or empty list gives "", but a first author with no
    // displayName still returns null, so callers must handle both.
    fun getAuthorName(): String? {
        if (authors.isNullOrEmpty()) {
            return ""
        }
        return authors[0].displayName
    }

    // 1 : first, 2 : second, 3 : third
    fun getCategoryName(index: Int): String {
        categories?.let {
            return when (index) {
                1 -> if (it.isNotEmpty()) {
                    it[0].displayName.orEmpty()
                } else {
                    ""
                }
                2 -> if (it.size >= 2) {
                    it[1].displayName.orEmpty()
                } else {
                    ""
                }
                3 -> if (it.size >= 3) {
                    it[2].displayName.orEmpty()
                } else {
                    ""
                }
                else -> ""
            }
        }
        return ""
    }

    // Maps updateStatus to display text. Status 1 shows the updateSchedule text, or the
    // R.string.not_end text when the schedule is null or empty. Statuses 2, 3 and 4 map to fixed
    // strings. A null status or any other value gives "".
    fun getStatusText(context: Context): String {
        var statusText = ""
        when {
            updateStatus != null && updateStatus == 1 -> {
                // TextUtils.isEmpty is true for both null and "", so the fallback text covers a
                // missing schedule too.
                statusText = if (TextUtils.isEmpty(updateSchedule)) {
                    context.getString(R.string.not_end)
                } else {
                    updateSchedule ?: ""
                }
            }
            updateStatus != null && updateStatus == 2 -> statusText =
                context.getString(R.string.end_comic)
            updateStatus != null && updateStatus == 3 -> statusText =
                context.getString(R.string.cancel_comic)
            updateStatus != null && updateStatus == 4 -> statusText =
                context.getString(R.string.pause_comic)
        }
        return statusText
    }

    // categoryTypeId and type are kept exactly as the JSON gives them; nothing here interprets
    // their values.
    @Parcelize
    data class Category(
        @SerializedName("categoryTypeId")
        val categoryTypeId: Int?,
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("itemId")
        val itemId: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: Int?
    ):Parcelable

    // Counts are split into an all-time total and daily, weekly and monthly figures by the nested
    // Info types.
    @Parcelize
    data class CounterInfo(
        @SerializedName("coins")
        val coins: Int?,
        @SerializedName("coinsInfo")
        val coinsInfo: CoinsInfo?,
        @SerializedName("comments")
        val comments: Int?,
        @SerializedName("keys")
        val keys: Int?,
        @SerializedName("keysInfo")
        val keysInfo: KeysInfo?,
        @SerializedName("likes")
        val likes: Int?,
        @SerializedName("love")
        val love: Int?,
        @SerializedName("ratings")
        val ratings: Double?,
        @SerializedName("views")
        val views: Int?,
        @SerializedName("viewsInfo")
        val viewsInfo: ViewsInfo?,
        @SerializedName("vote")
        val vote: Int?
    ) :Parcelable {

        @Parcelize
        data class CoinsInfo(
            @SerializedName("all")
            val all: Int?,
            @SerializedName("daily")
            val daily: Int?,
            @SerializedName("monthly")
            val monthly: Int?,
            @SerializedName("weekly")
            val weekly: Int?
        ) : Parcelable

        @Parcelize
        data class KeysInfo(
            @SerializedName("all")
            val all: Int?,
            @SerializedName("daily")
            val daily: Int?,
            @SerializedName("monthly")
            val monthly: Int?,
            @SerializedName("weekly")
            val weekly: Int?
        ) :Parcelable

        @Parcelize
        data class ViewsInfo(
            @SerializedName("all")
            val all: Int?,
            @SerializedName("daily")
            val daily: Int?,
            @SerializedName("monthly")
            val monthly: Int?,
            @SerializedName("weekly")
            val weekly: Int?
        ) :Parcelable
    }

    // The discount figures are stored as received; nothing here checks that coin, originalCoin,
    // discountCoin and discountPercentage agree.
    @Parcelize
    data class DiscountInfo(
        @SerializedName("chapterAmount")
        val chapterAmount: Int?,
        @SerializedName("chapterAmountCoinOnly")
        val chapterAmountCoinOnly: Int?,
        @SerializedName("coin")
        val coin: Int?,
        @SerializedName("discountCoin")
        val discountCoin: Int?,
        @SerializedName("discountPercentage")
        val discountPercentage: Double?,
        @SerializedName("originalCoin")
        val originalCoin: Int?
    ):Parcelable

    @Parcelize
    data class Author(
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("itemId")
        val itemId: Int?,
        @SerializedName("nationalityId")
        val nationalityId: Int?
    ) :Parcelable

    // With its only parameter defaulted, a missing "chapterId" reads as 0, not null.
    @Parcelize
    class RecentlyRead(
        @SerializedName("chapterId")
        val chapterId: Int = 0
    ) : Parcelable

    // Gson builds this class without calling its constructor, because no field has a default. A
    // key missing from the JSON therefore leaves a field null at runtime even though its Kotlin
    // type is non-null. Check for null before use.
    @Parcelize
    class Sale(
            @SerializedName("description")
            val description: String,
            @SerializedName("expire")
            val expire: String,
            @SerializedName("scheduleSaleId")
            val scheduleSaleId: Int,
            @SerializedName("fromDate")
            val fromDate: String,
            @SerializedName("isLongTermSales")
            val isLongTermSales: Boolean
    ):Parcelable

    // Every parameter has a default, so Kotlin generates a no-argument constructor. Gson uses it,
    // and a missing key keeps its empty-string default instead of becoming null.
    @Parcelize
    class TorneDex(
            @SerializedName("description")
            val description: String ="",
            @SerializedName("fromDate")
            val fromDate: String ="",
            @SerializedName("thruDate")
            val thruDate: String ="",
            @SerializedName("expire")
            val expire: String =""
    ):Parcelable
}
