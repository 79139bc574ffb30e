package comic.download

import com.google.gson.annotations.SerializedName

/**
 * Equality covers only the constructor fields, so two items that differ only in sequence are
 * equal.
 */
data class ComicDownloadItem(
        @SerializedName("comicId")
        val comicId: Int,
        @SerializedName("author")
        val author: String?,
        @SerializedName("comicImageUrl")
        val comicImageUrl: String?,
        @SerializedName("comicTitle")
        val comicTitle: String?,
        @SerializedName("createdDate")
        val createdDate: String?,
        @SerializedName("publishDate")
        val publishDate: String?,
        @SerializedName("updatedDate")
        val updatedDate: String?,
        @SerializedName("localImagePath")
        var localImagePath: String?,
        @SerializedName("userId")
        var userId: String?
) {
        /**
         * Kept out of equals, hashCode and copy, and null until assigned.
         */
        var sequence: Int? = null
}
