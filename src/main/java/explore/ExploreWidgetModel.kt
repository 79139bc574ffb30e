package explore

import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.models.home.ItemWidget

/**
 * Unlike ExploreMenuModel, id is a String and every field can be reassigned.
 */
data class ExploreWidgetModel(
    var id: String,
    @SerializedName("apiVersion") var apiVersion: String?,
    @SerializedName("data") var data: Data?
) {
    data class Data(
        @SerializedName("items") var items: ArrayList<ItemWidget>?
    )
}
