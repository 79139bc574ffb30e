package app.model2

import app.model.ActivityItem
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Response envelope: the serialized names map "apiVersion" and "data"; a null data means the
 * payload was absent.
 */
class ResponseWrapper(
    val id: Int,
    @field:SerializedName("apiVersion")
    val apiVersion: String?,
    @field:SerializedName("data")
    val data: ItemsData?
) {
    data class ItemsData(
        @field:SerializedName("items")
        val items: ArrayList<ActivityItem>?
    )
}
