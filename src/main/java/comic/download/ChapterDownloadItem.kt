package comic.download

import com.google.gson.annotations.SerializedName

/**
 * autoPk has no SerializedName, so Gson reads and writes it under its own field name. Constructor
 * properties alone drive equals, hashCode, copy and toString.
 */
data class ChapterDownloadItem(
        var autoPk: String,
        @SerializedName("chapterId")
        val chapterId: Int,
        @SerializedName("author")
        val author: String?,
        @SerializedName("chapterImageUrl")
        val chapterImageUrl: String?,
        @SerializedName("comicId")
        val comicId: Int,
        @SerializedName("comicImageUrl")
        val comicImageUrl: String?,
        @SerializedName("comicTitle")
        val comicTitle: String?,
        @SerializedName("createdDate")
        val createdDate: String?,
        @SerializedName("expireDate")
        val expireDate: String?,
        @SerializedName("isMature")
        val isMature: Boolean?,
        @SerializedName("publishDate")
        val publishDate: String?,
        @SerializedName("sortSequence")
        val sortSequence: Int,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("updatedDate")
        val updatedDate: String?,
        @SerializedName("localImagePath")
        var localImagePath: String?,
        @SerializedName("userId")
        var userId: String?,
        @SerializedName("isDownloaded")
        var isDownloaded: Boolean,
        @SerializedName("isRead")
        val isRead: Boolean,
        @SerializedName("lastPage")
        val lastPage: Int,
        @SerializedName("pages")
        val pages: ArrayList<PageDownloadItem>
) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy, and a copy starts
         * unselected.
         */
        var selected: Boolean = false
        /**
         * Gson may build this class without running the constructor, which leaves note null rather
         * than empty after parsing.
         */
        var note: String? = ""
}
