package app.model2

import app.model.FrameItem
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Envelope for frame items; data or items being null means nothing was sent.
 */
data class EventFrameModel(
    val id: Int,
    @field:SerializedName("apiVersion")
    val apiVersion: String?,
    @field:SerializedName("data")
    val data: EventFrameData?
) {
    data class EventFrameData(
        @field:SerializedName("items")
        val items: ArrayList<FrameItem>?
    )
}
