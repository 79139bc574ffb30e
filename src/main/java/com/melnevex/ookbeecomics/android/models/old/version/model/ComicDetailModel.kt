/*
 * Gson maps the detail JSON onto this class through the SerializedName keys. Every parameter has a
 * default, so Kotlin emits a no-argument constructor, and keys the answer leaves out keep these
 * defaults: empty text, zero, false, null or an empty list. Most fields are read-only after
 * parsing. discountInfo and the two pass counts are the only values that can be replaced
 * afterwards, and the counts only through their setters.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The detail of one comic as the detail endpoint sends it. The discount info is filled in later
 * from its own call; the pass counts from the pass call.
 */
class ComicDetailModel(
    @SerializedName("itemId")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("coverImageUrl")
    val coverImageUrl: String = "",
    @SerializedName("schemeUrl")
    val schemeUrl: String = "",
    @SerializedName("youtubeLinkId")
    val youtubeLinkId: String = "",
    @SerializedName("updateStatus")
    val updateStatus: Int = 0,
    @SerializedName("updateSchedule")
    val updateSchedule: String? = null,
    @SerializedName("isMature")
    val isMature: Boolean = false,
    @SerializedName("isRestricted")
    val isRestricted: Boolean = false,
    @SerializedName("isDownloadable")
    val isDownloadable: Boolean = false,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("isPurchaseAll")
    val isPurchaseAll: Boolean = false,
    @SerializedName("isPurchaseCoinOnly")
    val isPurchaseCoinOnly: Boolean = false,
    @SerializedName("pageView")
    val pageView: Long? = null,
    @SerializedName("totalHeart")
    val totalHeart: Long = 0,
    @SerializedName("authors")
    val authors: ArrayList<AuthorModel>? = null,
    @SerializedName("categories")
    val categories: ArrayList<HomeCategoryModel> = arrayListOf(),
    @SerializedName("counterInfo")
    val counterInfo: CounterInfoModel? = null,
    @SerializedName("recentlyRead")
    val recentlyRead: RecentlyRead? = null,
    @SerializedName("discountInfo")
    var discountInfo: DiscountInfo? = null,
    @SerializedName("sale")
    val sale: Sale? = null,
    @SerializedName("torneDex")
    val torneDex: TorneDex? = null,
    @SerializedName("rentPassCount")
    private var rentPass: Int = 0,
    @SerializedName("freePassCount")
    private var freePass: Int = 0
) {
    // Reads the count parsed from "rentPassCount", or the last value given to setRentPassCount.
    val rentPassCount: Int
        get() = rentPass

    val freePassCount: Int
        get() = freePass

    // Overwrites the parsed rent pass count. The backing field is private, so rentPassCount stays
    // read-only and this setter is the only way to change it.
    fun setRentPassCount(count: Int) {
        rentPass = count
    }

    // Works like setRentPassCount, for the count parsed from "freePassCount".
    fun setFreePassCount(count: Int) {
        freePass = count
    }
}
