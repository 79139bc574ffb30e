package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body of a like given to a chapter, with the page the reader was on.
 */
data class SubmitHeartsBody(
    @SerializedName("chapterId")
    val chapterId: String,
    @SerializedName("comicId")
    val comicId: String,
    @SerializedName("page")
    val page: Int
)
