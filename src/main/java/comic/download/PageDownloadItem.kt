package comic.download

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and fields missing from
 * JSON keep these defaults.
 */
data class PageDownloadItem(
        @SerializedName("itemId")
        val itemId: Int = 0,
        @SerializedName("sortSequence")
        val sortSequence: Int = 0,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("localImagePath")
        var localImagePath: String? = null
)
