package app.model

import com.google.gson.annotations.SerializedName

data class BaseResponseModel(
    @SerializedName("apiVersion")
    var apiVersion: String,
    @SerializedName("data")
    var data: Data
) {
    /**
     * Kotlin non-null types are not enforced by Gson. An absent code can still arrive as null.
     */
    data class Data(
        @SerializedName("message")
        var message: String?,
        @SerializedName("succeeded")
        var isSucceeded: Boolean,
        @SerializedName("value")
        var value: String?,
        @SerializedName("isSuccess")
        var isSuccess: Boolean,
        @SerializedName("code")
        var code: String,
        @SerializedName("coin")
        var coin: Int,
        @SerializedName("key")
        var key: Int,
        @SerializedName("itemCollection")
        var itemCollection: ItemCollection?,
        @SerializedName("receivedAmount")
        var receivedAmount: Int?,
        @SerializedName("userMessage")
        var userMessage: String?,
        @SerializedName("imageUrl")
        var imageUrl: String?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("schemeLinkUrl")
        var schemeLinkUrl: String?,
        @SerializedName("linkText")
        var linkText: String?,
        @SerializedName("rewardType")
        var rewardType: Int?,
        var groupPosition: Int,
        var itemPosition: Int,
        @SerializedName("isResult")
        var isResult: Boolean = false
    )
}
