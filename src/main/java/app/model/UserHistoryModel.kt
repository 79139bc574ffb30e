package app.model

import u9.c_2

/**
 * contentId and isDeleted are non-null, so missing keys fall back to the deserializer's default.
 */
data class UserHistoryModel(
    @c_2("author")
    var author: String?,
    @c_2("contentId")
    var contentId: Int,
    @c_2("contentType")
    var contentType: String?,
    @c_2("id")
    var id: Int?,
    @c_2("imageurl")
    var imageUrl: String?,
    @c_2("isDeleted")
    var isDeleted: Boolean,
    @c_2("isMature")
    var isMature: Boolean?,
    @c_2("lastRecentReadedChapterId")
    var lastRecentReadedChapterId: Int?,
    @c_2("subContentId")
    var subContentId: Int?,
    @c_2("subTitle")
    var subTitle: String?,
    @c_2("title")
    var title: String?,
    @c_2("viewDate")
    var viewDate: String?,
    var isSelected: Boolean = false
)
