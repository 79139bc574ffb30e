package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for submitting hearts; all fields nullable, and Gson omits null fields by default.
 */
data class SubmitHeartsBodyModel(
    @SerializedName("chapterId") val chapterId: String?,
    @SerializedName("comicId") val comicId: String?,
    @SerializedName("total") val total: Int?
)
