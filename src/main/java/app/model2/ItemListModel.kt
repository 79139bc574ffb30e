package app.model2

import app.model.ActivityItem
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equals and toString come from Object.
 */
class ItemListModel(
    val id: Int,
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * items is null when the key is absent, which is different from an empty list.
     */
    data class Data(
        @SerializedName("items")
        val items: ArrayList<ActivityItem>?
    )
}
