package app.model

import u9.c_2

/**
 * Response envelope; items may be null and so may each entry in it.
 */
data class ItemCollectionHistoryModel(
    @c_2("apiVersion")
    var apiVersion: String?,
    @c_2("data")
    var data: Data?
) {
    data class Data(
        @c_2("items")
        var items: List<Item?>?
    ) {
        /**
         * amount is an Int here, while DeductItemModel carries a Double.
         */
        data class Item(
            @c_2("activityName")
            var activityName: String?,
            @c_2("amount")
            var amount: Int?,
            @c_2("createdDate")
            var createdDate: String?,
            @c_2("itemImageUrl")
            var itemImageUrl: String?
        )
    }
}
