package app.model

import u9.c_2

/**
 * Response envelope whose items is a plain list of Int values.
 */
data class LikeStatusModel(
    @c_2("apiVersion")
    var apiVersion: String?,
    @c_2("data")
    var data: Data?
) {
    data class Data(
        @c_2("items")
        var items: ArrayList<Int>?
    )
}
