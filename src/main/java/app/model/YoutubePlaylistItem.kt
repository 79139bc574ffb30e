/*
 * Gson reads the answer into these nested classes, matching each field to the key in its
 * SerializedName. A key the answer lacks leaves its field null, and keys not named here are
 * ignored.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * One video of the app's YouTube playlist, in the shape of the YouTube Data API playlist item,
 * with the video's details and statistics inside its snippet.
 */
data class YoutubePlaylistItem(
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("snippet")
    val snippet: Snippet?
) {
    data class Snippet(
        @SerializedName("title")
        val title: String?,
        @SerializedName("channelTitle")
        val channelTitle: String?,
        @SerializedName("publishedAt")
        val publishedAt: String?,
        @SerializedName("resourceId")
        val resourceId: ResourceId?,
        @SerializedName("thumbnails")
        val thumbnails: Thumbnails?,
        @SerializedName("contentDetails")
        val contentDetails: ContentDetails?,
        @SerializedName("statistics")
        val statistics: Statistics?
    )

    data class ResourceId(
        @SerializedName("videoId")
        val videoId: String?
    )

    /**
     * Only the medium thumbnail size is read, and any other size in the answer is dropped.
     */
    data class Thumbnails(
        @SerializedName("medium")
        val medium: Thumbnail?
    )

    data class Thumbnail(
        @SerializedName("url")
        val url: String?
    )

    /**
     * The duration is kept as the raw string and is not parsed here.
     */
    data class ContentDetails(
        @SerializedName("duration")
        val duration: String?
    )

    /**
     * The view count is a string, so callers convert it before doing arithmetic with it.
     */
    data class Statistics(
        @SerializedName("viewCount")
        val viewCount: String?
    )
}
