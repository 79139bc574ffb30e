package app.model

import com.google.gson.annotations.SerializedName

data class DiscountCouponDetailModel(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    /**
     * items is non-null, unlike the other fields, so code reading it skips a null check.
     */
    data class Data(
        @SerializedName("endDate")
        var endDate: String?,
        @SerializedName("items")
        var items: ArrayList<Item>,
        @SerializedName("title")
        var title: String?,
        @SerializedName("total")
        var total: Int?
    ) {
        data class Item(
            @SerializedName("description")
            var description: String?,
            @SerializedName("id")
            var id: Int?,
            @SerializedName("imageUrl")
            var imageUrl: String?,
            @SerializedName("title")
            var title: String?
        )
    }
}
