package app.model

import com.google.gson.annotations.SerializedName

class CommentItem(
        @SerializedName("author")
        val author: Author,

        @SerializedName("id")
        var id: Int,

        @SerializedName("itemId")
        var itemId: Int,

        @SerializedName("message")
        var message: String,

        @SerializedName("relatedId")
        val relatedId: Int,

        @SerializedName("repliesCount")
        val repliesCount: Int,

        @SerializedName("replies")
        val replies: ArrayList<Reply>,

        @SerializedName("_t")
        val kind: String,

        @SerializedName("updatedDate")
        val updatedDate: String,

        @SerializedName("likes")
        var likes: Int,

        @SerializedName("isLike")
        var isLike: Boolean,

        var isEdited: Boolean,

        var frameUrl: String,

        ) {
    /**
     * Kept separate from Reply.Author even though the fields are the same, so each can change on
     * its own.
     */
    data class Author(
            @SerializedName("displayName")
            var name: String,

            @SerializedName("imageUrl")
            var avatarUrl: String,

            @SerializedName("itemId")
            var id: Int,

            @SerializedName("nationalityId")
            var nationalityId: Int,
    )


    /**
     * A reply's id comes from the "_id" key, not "id" as it does for CommentItem.
     */
    data class Reply(
            @SerializedName("author")
            val author: Author,

            @SerializedName("commentId")
            val commentId: Int,

            @SerializedName("_id")
            var id: Int,

            @SerializedName("itemId")
            var itemId: Int,


            @SerializedName("message")
            var message: String,

            @SerializedName("updatedDate")
            val updatedDate: String,

            var frameUrl: String,
    ) {

        /**
         * Same fields as CommentItem.Author but a distinct type. The two are not interchangeable.
         */
        data class Author(
                @SerializedName("displayName")
                var name: String,

                @SerializedName("imageUrl")
                var avatarUrl: String,

                @SerializedName("itemId")
                var id: Int,

                @SerializedName("nationalityId")
                var nationalityId: Int,
        )

    }
}
