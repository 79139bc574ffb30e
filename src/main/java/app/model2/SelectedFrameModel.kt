package app.model2

import app.model.FrameItem
import com.google.gson.annotations.SerializedName

/**
 * Here data is a FrameItem directly, with no nested Data wrapper.
 */
data class SelectedFrameModel(
    val id: Int,
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: FrameItem?
)
