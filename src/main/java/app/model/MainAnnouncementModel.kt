package app.model

import u9.c_2

data class MainAnnouncementModel(
    @c_2("apiVersion")
    var apiVersion: String?,
    @c_2("data")
    var data: Data?
) {
    data class Data(
        @c_2("items")
        var items: ArrayList<Item>?
    ) {
        /**
         * Every field is nullable; readers must handle a missing isActive or link.
         */
        data class Item(
            @c_2("groupId")
            var groupId: Int?,
            @c_2("groupName")
            var groupName: String?,
            @c_2("id")
            var id: Int?,
            @c_2("imageUrl")
            var imageUrl: String?,
            @c_2("isActive")
            var isActive: Boolean?,
            @c_2("link")
            var link: String?,
            @c_2("title")
            var title: String?,
            @c_2("updatedDate")
            var updatedDate: String?
        )
    }
}
