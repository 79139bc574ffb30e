package app.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the wire key for its property. Most fields are nullable so an absent key can
 * stay null, but imageWidth and imageHeight are non-null Int and have no default. Private
 * properties are still filled from JSON through the constructor but can't be read from outside
 * this class.
 */
data class IllustrationItem(
    @SerializedName("authors")
    var authors: ArrayList<Author>?,
    @SerializedName("contestId")
    var contestId: Int?,
    @SerializedName("counterInfo")
    var counterInfo: CounterInfo?,
    @SerializedName("createdDate")
    var createdDate: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("hashTags")
    var hashTags: ArrayList<Hashtag>?,
    @SerializedName("imageInfo")
    var imageInfo: ImageInfo?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("isMature")
    private var isMature: Boolean?,
    @SerializedName("isPublished")
    private var isPublished: Boolean?,
    @SerializedName("itemId")
    var itemId: Int?,
    @SerializedName("publishedDate")
    private var publishedDate: String?,
    @SerializedName("rejectStatus")
    var rejectStatus: Int?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("updatedDate")
    private var updatedDate: String?,
    @SerializedName("link")
    private var link: String?,
    @SerializedName("imageWidth")
    private var imageWidth: Int,
    @SerializedName("imageHeight")
    private var imageHeight: Int
) {
    /**
     * An author entry. Its itemId is a separate field from the illustration's own itemId.
     */
    data class Author(
        @SerializedName("displayName")
        var displayName: String?,
        @SerializedName("imageUrl")
        var imageUrl: String?,
        @SerializedName("itemId")
        var itemId: Int?,
        @SerializedName("nationalityId")
        private var nationalityId: Int?
    )

    /**
     * A hashtag attached to an illustration. Only name and schemeLinkUrl can be read outside it,
     * while contestId and linkUrl stay private.
     */
    data class Hashtag(
        @SerializedName("contestId")
        private var contestId: Int?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("linkUrl")
        private var linkUrl: String?,
        @SerializedName("schemeLinkUrl")
        var schemeLinkUrl: String?
    )

    /**
     * Only comments is public here. Likes, views and the nested view breakdown are parsed but
     * private.
     */
    data class CounterInfo(
        @SerializedName("comments")
        var comments: Int?,
        @SerializedName("likes")
        private var likes: Int?,
        @SerializedName("views")
        private var views: Int?,
        @SerializedName("viewsInfo")
        private var viewsInfo: ViewsInfo?
    ) {
        /**
         * View counts split by period. All four fields are private to this class.
         */
        data class ViewsInfo(
            @SerializedName("all")
            private var all: Int?,
            @SerializedName("daily")
            private var daily: Int?,
            @SerializedName("monthly")
            private var monthly: Int?,
            @SerializedName("weekly")
            private var weekly: Int?
        )
    }

    /**
     * Only url can be read from outside. The name and size fields are kept private.
     */
    data class ImageInfo(
        @SerializedName("fileName")
        private var fileName: String?,
        @SerializedName("height")
        private var height: Int?,
        @SerializedName("url")
        var url: String?,
        @SerializedName("width")
        private var width: Int?
    )
}
