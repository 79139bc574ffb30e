package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the annotated fields from JSON; isSelected has no key, so it starts false and holds
 * view selection state only.
 */
data class TopRankCategoryItem (
        @SerializedName("categoryName") val categoryName: String?,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("_id") val id: Int?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("itemId") val itemId: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("rankingname") val rankingName: String?,
        var isSelected : Boolean = false
)
