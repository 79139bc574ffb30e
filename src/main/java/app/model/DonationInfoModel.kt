/*
 * Gson fills these classes from the answer. Every field is nullable, so a missing apiVersion, data
 * or items stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * A page of donors of a comic or a writer, ranked by what they gave.
 */
data class DonationInfoModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("items")
        val items: ArrayList<DonorItemModel>?
    )
}
