package app.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName; Gson maps it by field name. When absent it stays false, and
 * list UI can toggle it.
 */
data class CategoryItem(
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: Int,
    var isSelected: Boolean = false
)
