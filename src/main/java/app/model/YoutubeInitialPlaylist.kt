package app.model

import u9.c_2

/**
 * "_id" maps to id, so the field name differs from its key.
 */
data class YoutubeInitialPlaylist(
    @c_2("code")
    var code: String?,
    @c_2("_id")
    var id: Int?,
    @c_2("playListId")
    var playListId: String?,
    @c_2("title")
    var title: String?,
    @c_2("url")
    var url: String?
)
