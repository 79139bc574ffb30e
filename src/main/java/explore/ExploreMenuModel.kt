package explore

import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.models.home.ItemWidget

/**
 * id has no SerializedName, so Gson maps it by its field name; apiVersion and data may be absent.
 */
data class ExploreMenuModel(
    val id: Int,
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("id") val id: String?,
        @SerializedName("items") val items: ArrayList<ItemWidget>?
    )
}
