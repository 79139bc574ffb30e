/*
 * Gson maps the "_id" key onto id and fills the nested Author, ImageInfo and CounterInfo classes.
 * A missing nested object falls back to an empty instance built from its defaults.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * One illustration as its detail screen shows it: the picture (imageInfo), its authors, and its
 * counters, whose like count the screen moves when the reader likes or unlikes it.
 */
class IllustrationModel(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("updatedDate")
    val updatedDate: String = "",
    @SerializedName("authors")
    val authors: ArrayList<Author>? = arrayListOf(),
    @SerializedName("imageInfo")
    val imageInfo: ImageInfo = ImageInfo(),
    @SerializedName("counterInfo")
    val counterInfo: CounterInfo = CounterInfo()
) {
    /**
     * Joins the authors' display names with ", " and treats a null list as empty. Authors A and B
     * give "A, B"; no authors gives an empty string.
     */
    val authorsTxt: String
        get() = authors.orEmpty().joinToString(", ") { it.displayName }

    class Author(
        @SerializedName("itemId")
        val itemId: String = "",
        @SerializedName("displayName")
        val displayName: String = "",
        @SerializedName("imageUrl")
        val imageUrl: String = ""
    )

    class ImageInfo(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("width")
        val width: Int = 0
    )

    /**
     * The like count sits in a private field, read through likes and changed by setLikes; views
     * and comments stay as parsed.
     */
    class CounterInfo(
        @SerializedName("views")
        val views: Long = 0,
        @SerializedName("likes")
        private var likeCount: Long = 0,
        @SerializedName("comments")
        val comments: Long = 0
    ) {
        val likes: Long
            get() = likeCount

        /**
         * Replaces the count with the given total rather than adding to the old value.
         */
        fun setLikes(likes: Long) {
            likeCount = likes
        }
    }
}
