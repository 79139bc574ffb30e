package app.contest

import com.google.gson.annotations.SerializedName

/**
 * Each constructor field is bound by its SerializedName annotation key, so renaming a property is harmless
 * but changing an annotation string changes which JSON key fills it.
 */
data class ContestIllustrationModel(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val data: Data
) {
    /**
     * items is a mutable ArrayList, so entries can be added or removed in place.
     */
    data class Data(
        @SerializedName("items")
        val items: ArrayList<Item>
    ) {
        data class Item(
            @SerializedName("authors")
            val authors: List<Author>,
            @SerializedName("contestId")
            val contestId: Int,
            @SerializedName("counterInfo")
            val counterInfo: CounterInfo,
            @SerializedName("createdDate")
            val createdDate: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("imageHeight")
            val imageHeight: Int,
            @SerializedName("imageUrl")
            val imageUrl: String,
            @SerializedName("imageWidth")
            val imageWidth: Int,
            @SerializedName("isMature")
            val isMature: Boolean,
            @SerializedName("isOnMobile")
            val isOnMobile: Boolean,
            @SerializedName("isOnWeb")
            val isOnWeb: Boolean,
            @SerializedName("isPublished")
            val isPublished: Boolean,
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
            @SerializedName("updatedDate")
            val updatedDate: String,
            var isLoved: Boolean = false
        ) {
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

            data class CounterInfo(
                @SerializedName("comments")
                val comments: Int,
                @SerializedName("likes")
                var likes: Int,
                @SerializedName("likesInfo")
                val likesInfo: Any?,
                @SerializedName("views")
                val views: Int,
                @SerializedName("viewsInfo")
                val viewsInfo: ViewsInfo
            ) {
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
