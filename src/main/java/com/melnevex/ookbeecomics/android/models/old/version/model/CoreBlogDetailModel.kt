/*
 * Gson fills the outer envelope and its nested Data from the blog detail JSON. Both are data
 * classes, so two instances compare equal when every parsed field matches.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/** One blog post as the blog detail screen reads it. */
data class CoreBlogDetailModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * The post itself: every text field may be null, while likeCount is a plain Int.
     */
    data class Data(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("bannerImageUrl")
        val bannerImageUrl: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("createdDate")
        val createdDate: String?,
        @SerializedName("category")
        val category: String?,
        @SerializedName("likeCount")
        val likeCount: Int
    )
}
