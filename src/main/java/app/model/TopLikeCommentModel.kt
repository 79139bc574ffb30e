package app.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "value" is mapped to the Kotlin name items; renaming the annotation breaks parsing.
 */
data class TopLikeCommentModel(
    @SerializedName(value = "apiVersion") var apiVersion: String?,
    @SerializedName(value = "data") var data: Data?
) {
    data class Data(
        @SerializedName(value = "value") var items: ArrayList<CommentItem>?
    )
}
