package app.model2

import app.model.FaqItem
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Envelope for FAQ items; data and items are nullable, so check both before reading.
 */
data class FaqListModel(
    val id: Int,
    @field:SerializedName("apiVersion")
    val apiVersion: String?,
    @field:SerializedName("data")
    val data: FaqListData?
) {
    data class FaqListData(
        @field:SerializedName("items")
        val items: ArrayList<FaqItem>?
    )
}
