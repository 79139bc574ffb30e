package com.melnevex.ookbeecomics.android.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * The data property uses backticks because it shares its name with the data keyword.
 */
data class NotificationsListModel(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("apiVersion")
    val apiVersion: String
) {
    data class Data(
        @SerializedName("items")
        val items: List<Item>
    ) {
        /**
         * isRead is the only mutable field, so a read flag can be changed on the item in place
         * without copying it. Gson fills these fields by reflection, so a non-null type here still
         * holds null when the JSON omits the key; only commentSchemeLink is declared nullable.
         */
        data class Item(
            @SerializedName("contentId")
            val contentId: Int,
            @SerializedName("eventId")
            val eventId: String,
            @SerializedName("expireAt")
            val expireAt: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("isNew")
            val isNew: Boolean,
            @SerializedName("isRead")
            var isRead: Boolean,
            @SerializedName("messageData")
            val messageData: String,
            @SerializedName("messageMobileData")
            val messageMobileData: String,
            @SerializedName("profile")
            val profile: Profile,
            @SerializedName("recipientId")
            val recipientId: Int,
            @SerializedName("schemeLink")
            val schemeLink: String,
            @SerializedName("targetLink")
            val targetLink: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("updatedDate")
            val updatedDate: String,
            @SerializedName("commentSchemeLink")
            val commentSchemeLink: String?
        ) {
            /**
             * The id property is read from the JSON key "_id", not "id", unlike Item.id.
             */
            data class Profile(
                @SerializedName("displayName")
                val displayName: String,
                @SerializedName("_id")
                val id: Int,
                @SerializedName("imageUrl")
                val imageUrl: String,
                @SerializedName("itemId")
                val itemId: Int
            )
        }
    }
}
