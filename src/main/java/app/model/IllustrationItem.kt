package app.model

import java.util.ArrayList

import json.JsonName

/**
 * Each JsonName gives the wire key for its property. Most fields are nullable so an absent key can
 * stay null, but imageWidth and imageHeight are non-null Int and have no default. Private
 * properties are still filled from JSON through the constructor but can't be read from outside
 * this class.
 */
data class IllustrationItem(
    @JsonName("authors")
    var authors: ArrayList<Author>?,
    @JsonName("contestId")
    var contestId: Int?,
    @JsonName("counterInfo")
    var counterInfo: CounterInfo?,
    @JsonName("createdDate")
    var createdDate: String?,
    @JsonName("description")
    var description: String?,
    @JsonName("hashTags")
    var hashTags: ArrayList<Hashtag>?,
    @JsonName("imageInfo")
    var imageInfo: ImageInfo?,
    @JsonName("imageUrl")
    var imageUrl: String?,
    @JsonName("isMature")
    private var isMature: Boolean?,
    @JsonName("isPublished")
    private var isPublished: Boolean?,
    @JsonName("itemId")
    var itemId: Int?,
    @JsonName("publishedDate")
    private var publishedDate: String?,
    @JsonName("rejectStatus")
    var rejectStatus: Int?,
    @JsonName("status")
    var status: Int?,
    @JsonName("title")
    var title: String?,
    @JsonName("updatedDate")
    private var updatedDate: String?,
    @JsonName("link")
    private var link: String?,
    @JsonName("imageWidth")
    private var imageWidth: Int,
    @JsonName("imageHeight")
    private var imageHeight: Int
) {
    /**
     * An author entry. Its itemId is a separate field from the illustration's own itemId.
     */
    data class Author(
        @JsonName("displayName")
        var displayName: String?,
        @JsonName("imageUrl")
        var imageUrl: String?,
        @JsonName("itemId")
        var itemId: Int?,
        @JsonName("nationalityId")
        private var nationalityId: Int?
    )

    /**
     * A hashtag attached to an illustration. Only name and schemeLinkUrl can be read outside it,
     * while contestId and linkUrl stay private.
     */
    data class Hashtag(
        @JsonName("contestId")
        private var contestId: Int?,
        @JsonName("name")
        var name: String?,
        @JsonName("linkUrl")
        private var linkUrl: String?,
        @JsonName("schemeLinkUrl")
        var schemeLinkUrl: String?
    )

    /**
     * Only comments is public here. Likes, views and the nested view breakdown are parsed but
     * private.
     */
    data class CounterInfo(
        @JsonName("comments")
        var comments: Int?,
        @JsonName("likes")
        private var likes: Int?,
        @JsonName("views")
        private var views: Int?,
        @JsonName("viewsInfo")
        private var viewsInfo: ViewsInfo?
    ) {
        /**
         * View counts split by period. All four fields are private to this class.
         */
        data class ViewsInfo(
            @JsonName("all")
            private var all: Int?,
            @JsonName("daily")
            private var daily: Int?,
            @JsonName("monthly")
            private var monthly: Int?,
            @JsonName("weekly")
            private var weekly: Int?
        )
    }

    /**
     * Only url can be read from outside. The name and size fields are kept private.
     */
    data class ImageInfo(
        @JsonName("fileName")
        private var fileName: String?,
        @JsonName("height")
        private var height: Int?,
        @JsonName("url")
        var url: String?,
        @JsonName("width")
        private var width: Int?
    )
}
