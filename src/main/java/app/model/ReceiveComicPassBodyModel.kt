package app.model

import com.google.gson.annotations.SerializedName

/**
 * Both ids default to null, and Gson omits null fields by default when serializing.
 */
data class ReceiveComicPassBodyModel(
    @SerializedName("comicPassCodeId")
    var comicPassCodeId: Int? = null,
    @SerializedName("comicPassId")
    var comicPassId: Int? = null
)
