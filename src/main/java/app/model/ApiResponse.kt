package app.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope whose data holds a single IllustrationItem. Both fields may be null.
 */
class ApiResponse(
        @SerializedName("apiVersion") val apiVersion: String?,
        @SerializedName("data") val data: IllustrationItem?
)
