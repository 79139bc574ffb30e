/*
 * Gson fills one list item and keeps "_id" and "itemId" as two separate keys. Every field has a
 * default, so keys missing from an item keep their defaults. discountInfo here is the home
 * package's DiscountInfo, imported in place of the one beside this class. Each tag field pairs a
 * text with a color string and an alpha, and the alpha defaults to 1.0 when the item sends none.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.models.home.DiscountInfo

/**
 * One comic, blog or illustration of a widget list. authorsTxt and categoriesTxt join the display
 * names with ", ".
 */
class WidgetModel(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("itemId")
    val itemId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("createdDate")
    val createdDate: String = "",
    @SerializedName("updatedDate")
    val updatedDate: String = "",
    @SerializedName("authors")
    val authors: ArrayList<AuthorModel> = arrayListOf(),
    @SerializedName("categories")
    val categories: ArrayList<HomeCategoryModel> = arrayListOf(),
    @SerializedName("isMature")
    val isMature: Boolean = false,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("isDiscount")
    val isDiscount: Boolean = false,
    @SerializedName("discountInfo")
    val discountInfo: DiscountInfo? = null,
    @SerializedName("isReceiveNotification")
    var isReceiveNotification: Boolean = false,
    @SerializedName("tagPromotion")
    val tagPromotion: String = "",
    @SerializedName("tagPromotion_color")
    val tagPromotion_color: String = "#000000",
    @SerializedName("tagPromotion_alpha")
    val tagPromotion_alpha: Double = 1.0,
    @SerializedName("tagTopRight")
    val tagTopRight: String = "",
    @SerializedName("tagTopRight_color")
    val tagTopRight_color: String = "#000000",
    @SerializedName("tagTopRight_alpha")
    val tagTopRight_alpha: Double = 1.0
) {
    // An empty authors list gives an empty string; authors A and B give "A, B".
    val authorsTxt: String
        get() = authors.joinToString(", ") { it.displayName }

    // Does the same join over the categories' display names, so a single category gives just its
    // name with no separator.
    val categoriesTxt: String
        get() = categories.joinToString(", ") { it.displayName }
}
