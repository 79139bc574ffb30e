package app.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults apply only when the constructor is called from Kotlin.
 */
class TempFileInfo(
    @SerializedName("fileExtension") val fileExtension: String = "",
    @SerializedName("mimeType") val mimeType: String = "",
    @SerializedName("tempUrl") val tempUrl: String = ""
)
