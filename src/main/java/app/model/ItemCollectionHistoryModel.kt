package app.model

import com.google.gson.annotations.SerializedName

/**
 * Response envelope; items may be null and so may each entry in it.
 */
data class ItemCollectionHistoryModel(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    data class Data(
        @SerializedName("items")
        var items: List<Item?>?
    ) {
        /**
         * amount is an Int here, while DeductItemModel carries a Double.
         */
        data class Item(
            @SerializedName("activityName")
            var activityName: String?,
            @SerializedName("amount")
            var amount: Int?,
            @SerializedName("createdDate")
            var createdDate: String?,
            @SerializedName("itemImageUrl")
            var itemImageUrl: String?
        )
    }
}
