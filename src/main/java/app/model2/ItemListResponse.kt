package app.model2

import app.model.ActivityItem
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Same envelope shape; data and its items list may each be null, so callers check both.
 */
class ItemListResponse(
    val id: Int,
    @field:SerializedName("apiVersion")
    val apiVersion: String?,
    @field:SerializedName("data")
    val data: ItemsPayload?
) {
    data class ItemsPayload(
        @field:SerializedName("items")
        val items: ArrayList<ActivityItem>?
    )
}
