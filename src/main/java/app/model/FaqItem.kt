package app.model

import com.google.gson.annotations.SerializedName

/**
 * A titled FAQ group. Items may be null when the key is absent.
 */
data class FaqItem(
    @SerializedName("items")
    var items: ArrayList<Item>?,
    @SerializedName("title")
    var title: String?
) {
    /**
     * The wire key is spelled "isReaded", so renaming the annotation would break parsing.
     */
    data class Item(
        @SerializedName("description")
        var description: String?,
        @SerializedName("id")
        var id: Int,
        @SerializedName("isReaded")
        var isReaded: Boolean,
        @SerializedName("title")
        var title: String?
    )
}
