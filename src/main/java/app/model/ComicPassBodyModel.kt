package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; null fields are dropped by Gson's default serialization.
 */
data class ComicPassBodyModel (
        @SerializedName("chapterId") val chapterId: String?,
        @SerializedName("comicPassId") val comicPassId: String?,
        @SerializedName("comicPassType") val comicPassType: String?
)
