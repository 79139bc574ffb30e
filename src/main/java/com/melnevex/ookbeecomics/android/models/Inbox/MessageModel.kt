package com.melnevex.ookbeecomics.android.models.Inbox

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class MessageModel(
        @SerializedName("apiVersion")
        val apiVersion: String?,
        @SerializedName("data")
        val `data`: Data?
) {
    /**
     * items is declared non-null, but Gson sets fields reflectively and does not enforce Kotlin
     * nullability. A response without "items" can leave it null at runtime.
     */
    data class Data(
            @SerializedName("items")
            val items: ArrayList<Item>
    ) {
        data class Item(
                @SerializedName("adminId")
                val adminId: Int?,
                @SerializedName("claimStatus")
                val claimStatus: Int?,
                @SerializedName("createdDate")
                val createdDate: String?,
                @SerializedName("description")
                val description: String?,
                @SerializedName("fromDate")
                val fromDate: String?,
                @SerializedName("id")
                val id: Int?,
                @SerializedName("imageUrl")
                val imageUrl: String?,
                @SerializedName("isDeleted")
                val isDeleted: Boolean?,
                @SerializedName("linkText")
                val linkText: String?,
                @SerializedName("messageConfigurationType")
                val messageConfigurationType: Int?,
                @SerializedName("redemptionGroupId")
                val redemptionGroupId: Int?,
                @SerializedName("schemeLinkUrl")
                val schemeLinkUrl: String?,
                @SerializedName("sendToAllUsers")
                val sendToAllUsers: Boolean?,
                @SerializedName("thruDate")
                val thruDate: String?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("userInventoryMessages")
                val userInventoryMessages: UserInventoryMessages?,
                var forceMarkRead: Boolean = false
        ) {

            // isReaded is a non-null Boolean, unlike the other flags. An absent or null "isReaded"
            // reads as false through Gson rather than failing.
            data class UserInventoryMessages(
                    @SerializedName("id")
                    val id: Int?,
                    @SerializedName("isReaded")
                    val isReaded: Boolean,
                    @SerializedName("readedDate")
                    val readedDate: String?,
                    @SerializedName("isDeleted")
                    val isDeleted: Boolean?,
                    @SerializedName("redemptionCodeId")
                    val redemptionCodeId: Int?,
                    @SerializedName("redeemDate")
                    val redeemDate: String?
            )
        }
    }
}
