package app.contest

import u9.c_2

/**
 * Both fields are nullable, so a reply without "apiVersion" or "data" can still be represented.
 */
data class ContestLoveItems(
    @c_2("apiVersion")
    val apiVersion: String?,
    @c_2("data")
    val data: Data?
) {
    data class Data(
        @c_2("items")
        val items: ArrayList<Int>
    )
}
