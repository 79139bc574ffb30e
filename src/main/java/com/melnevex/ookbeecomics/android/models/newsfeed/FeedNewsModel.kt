package com.melnevex.ookbeecomics.android.models.newsfeed

import com.google.gson.annotations.SerializedName

data class FeedNewsModel(@SerializedName("data") val data: Data, @SerializedName("apiVersion") val apiVersion: String) {
    /**
     * Gson does not call this constructor, so the default of true is not applied when parsing. If
     * the JSON has no isLoadMore key, the field ends up false.
     */
    data class Data(val isLoadMore: Boolean = true,
                    @SerializedName("items") val items: List<Item>) {

        /**
         * Gson ignores Kotlin nullability. A key that is missing or null leaves a null in these
         * non-null String and Profile fields, and it fails only when read.
         */
        data class Item(@SerializedName("contentId") val contentId: Int,
                        @SerializedName("eventId") val eventId: String,
                        @SerializedName("expireAt") val expireAt: String,
                        @SerializedName("id") val id: String,
                        @SerializedName("messageData") val messageData: String,
                        @SerializedName("messageMobileData") val messageMobileData: String,
                        @SerializedName("profile") val profile: Profile,
                        @SerializedName("schemeLink") val schemeLink: String,
                        @SerializedName("targetLink") val targetLink: String,
                        @SerializedName("type") val type: String,
                        @SerializedName("updatedDate") val updatedDate: String) {
            /**
             * The JSON key is "_id", not "id", so renaming this annotation breaks parsing.
             */
            data class Profile(@SerializedName("_id") val id: Int,
                               @SerializedName("displayName") val displayName: String,
                               @SerializedName("imageUrl") val imageUrl: String,
                               @SerializedName("itemId") val itemId: Int)
        }
    }
}
