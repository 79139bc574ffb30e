package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the capitalized wire keys "ChapterId" and "ComicId" onto these fields.
 */
data class DownloadStatItem(
    @SerializedName("ChapterId")
    val chapterId: Int,
    @SerializedName("ComicId")
    val comicId: Int
)
