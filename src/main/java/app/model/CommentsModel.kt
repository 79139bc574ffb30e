package app.model

import com.google.gson.annotations.SerializedName

/**
 * Comment list response. The items sit under data.items, not at the top level.
 */
data class CommentsModel(
        @SerializedName("data")
        val data: Data,
        @SerializedName("apiVersion")
        val apiVersion: String
) {
    data class Data(
            @SerializedName("items")
            val data: ArrayList<CommentItem>
    )
}
