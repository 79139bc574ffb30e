package app.model

import com.google.gson.annotations.SerializedName

/**
 * "_id" maps to id, so the field name differs from its key.
 */
data class YoutubeInitialPlaylist(
    @SerializedName("code")
    var code: String?,
    @SerializedName("_id")
    var id: Int?,
    @SerializedName("playListId")
    var playListId: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("url")
    var url: String?
)
