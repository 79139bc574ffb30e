package app.contest

import u9.c_2

/**
 * Each constructor field is bound by its c_2 annotation key, so renaming a property is harmless
 * but changing an annotation string changes which JSON key fills it.
 */
data class ContestIllustrationModel(
    @c_2("apiVersion")
    val apiVersion: String,
    @c_2("data")
    val data: Data
) {
    /**
     * items is a mutable ArrayList, so entries can be added or removed in place.
     */
    data class Data(
        @c_2("items")
        val items: ArrayList<Item>
    ) {
        data class Item(
            @c_2("authors")
            val authors: List<Author>,
            @c_2("contestId")
            val contestId: Int,
            @c_2("counterInfo")
            val counterInfo: CounterInfo,
            @c_2("createdDate")
            val createdDate: String,
            @c_2("description")
            val description: String,
            @c_2("id")
            val id: Int,
            @c_2("imageHeight")
            val imageHeight: Int,
            @c_2("imageUrl")
            val imageUrl: String,
            @c_2("imageWidth")
            val imageWidth: Int,
            @c_2("isMature")
            val isMature: Boolean,
            @c_2("isOnMobile")
            val isOnMobile: Boolean,
            @c_2("isOnWeb")
            val isOnWeb: Boolean,
            @c_2("isPublished")
            val isPublished: Boolean,
            @c_2("itemId")
            val itemId: Int,
            @c_2("labelInfo")
            val labelInfo: Any?,
            @c_2("link")
            val link: String,
            @c_2("publishedDate")
            val publishedDate: String,
            @c_2("_t")
            val t: String,
            @c_2("title")
            val title: String,
            @c_2("updatedDate")
            val updatedDate: String,
            var isLoved: Boolean = false
        ) {
            data class Author(
                @c_2("displayName")
                val displayName: String,
                @c_2("_id")
                val id: Int,
                @c_2("imageUrl")
                val imageUrl: String,
                @c_2("itemId")
                val itemId: Int,
                @c_2("nationalityId")
                val nationalityId: Int
            )

            data class CounterInfo(
                @c_2("comments")
                val comments: Int,
                @c_2("likes")
                var likes: Int,
                @c_2("likesInfo")
                val likesInfo: Any?,
                @c_2("views")
                val views: Int,
                @c_2("viewsInfo")
                val viewsInfo: ViewsInfo
            ) {
                data class ViewsInfo(
                    @c_2("all")
                    val all: Int,
                    @c_2("daily")
                    val daily: Int,
                    @c_2("monthly")
                    val monthly: Int,
                    @c_2("weekly")
                    val weekly: Int
                )
            }
        }
    }
}
