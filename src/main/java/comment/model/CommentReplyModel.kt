package comment.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CommentReplyModel(
    @SerializedName("apiVersion")
    val apiVersion: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("author")
        val author: Author,
        @SerializedName("commentId")
        val commentId: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("itemId")
        val itemId: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("_t")
        val `t`: String,
        @SerializedName("updatedDate")
        val updatedDate: String,
        @SerializedName("items")
        val items: ArrayList<Item>
    ) {
        data class Item(
            @SerializedName("author")
            val author: Author,
            @SerializedName("commentId")
            val commentId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("itemId")
            val itemId: Int,
            @SerializedName("message")
            val message: String,
            @SerializedName("_t")
            val `t`: String,
            @SerializedName("updatedDate")
            val updatedDate: String,
            var frameUrl: String = ""
        )

        /**
         * This author record is shared by the parent data and each item.
         */
        data class Author(
            @SerializedName("displayName")
            val displayName: String,
            @SerializedName("imageUrl")
            val imageUrl: String,
            @SerializedName("itemId")
            val id: Int,
            @SerializedName("nationalityId")
            val nationalityId: Int
        )
    }
}
