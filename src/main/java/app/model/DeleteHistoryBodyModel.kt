package app.model

import com.google.gson.annotations.SerializedName

/**
 * The "Contents" key is capitalised, unlike the other models.
 */
data class DeleteHistoryBodyModel(
    @SerializedName("Contents")
    val contents: ArrayList<Int>?
)
