/*
 * Gson fills the fields by their SerializedName keys. items stays null when the answer has none,
 * and id has no JSON key of its own here.
 */
package app.model2

import app.model.TutorialItem
import com.google.gson.annotations.SerializedName

/**
 * The tutorial list answer, also cached in the tutorials table.
 */
data class TutorialListModel(
    val id: Int,
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    data class Data(
        @SerializedName("items")
        val items: ArrayList<TutorialItem>?
    )
}
