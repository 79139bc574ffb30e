package app.category

import com.google.gson.annotations.SerializedName

/**
 * The list and each id in it may be null.
 */
data class CategoryIdBody(
    @SerializedName("categories")
    val categories: List<Int?>?
)
