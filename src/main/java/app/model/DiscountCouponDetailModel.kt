package app.model

import u9.c_2

data class DiscountCouponDetailModel(
    @c_2("apiVersion")
    var apiVersion: String?,
    @c_2("data")
    var data: Data?
) {
    /**
     * items is non-null, unlike the other fields, so code reading it skips a null check.
     */
    data class Data(
        @c_2("endDate")
        var endDate: String?,
        @c_2("items")
        var items: ArrayList<Item>,
        @c_2("title")
        var title: String?,
        @c_2("total")
        var total: Int?
    ) {
        data class Item(
            @c_2("description")
            var description: String?,
            @c_2("id")
            var id: Int?,
            @c_2("imageUrl")
            var imageUrl: String?,
            @c_2("title")
            var title: String?
        )
    }
}
