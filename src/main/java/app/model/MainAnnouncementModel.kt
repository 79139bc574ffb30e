package app.model

import com.google.gson.annotations.SerializedName

data class MainAnnouncementModel(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    data class Data(
        @SerializedName("items")
        var items: ArrayList<Item>?
    ) {
        /**
         * Every field is nullable; readers must handle a missing isActive or link.
         */
        data class Item(
            @SerializedName("groupId")
            var groupId: Int?,
            @SerializedName("groupName")
            var groupName: String?,
            @SerializedName("id")
            var id: Int?,
            @SerializedName("imageUrl")
            var imageUrl: String?,
            @SerializedName("isActive")
            var isActive: Boolean?,
            @SerializedName("link")
            var link: String?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("updatedDate")
            var updatedDate: String?
        )
    }
}
