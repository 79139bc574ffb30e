package app.model

import com.google.gson.annotations.SerializedName

/**
 * isSelect and isUse have no SerializedName, so Gson maps them by field name and leaves them false
 * when they are absent.
 */
data class FrameItem(
    @SerializedName("userId") val userId: Int?,
    @SerializedName("eventId") val eventId: Int?,
    @SerializedName("eventName") val eventName: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("name") val name: String?,
    var isSelect: Boolean,
    var isUse: Boolean
)
