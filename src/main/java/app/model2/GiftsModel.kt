package app.model2

import app.model.GiftCategory
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Annotations here have no field target, unlike the other models; id defaults to 555 when not
 * supplied.
 */
data class GiftsModel(
    var id: Int=555,
    @SerializedName("apiVersion")
    var apiVersion: String? = null,
    @SerializedName("data")
    var data: GiftsData? = null
) {

    data class GiftsData(
        @SerializedName("items")
        var items: ArrayList<GiftCategory>? = null,

    )

}
