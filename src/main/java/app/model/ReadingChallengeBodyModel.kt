package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body keys are capitalised, ChapterId and ComicId, and must match that casing exactly.
 */
data class ReadingChallengeBodyModel(@SerializedName("ChapterId") private val chapterId: String?,
                                     @SerializedName("ComicId") private val comicId: String?)
