/*
 * The annotations target the backing fields, where Gson reads them. items stays null when the
 * answer has none, and id carries no JSON key.
 */
package app.model2

import app.model.FrameItem
import com.google.gson.annotations.SerializedName

/**
 * The frames a user owns, also cached in the user_frame table.
 */
data class UserFrameModel(
    val id: Int,
    @field:SerializedName("apiVersion")
    val apiVersion: String?,
    @field:SerializedName("data")
    val data: UserFrameData?
) {
    data class UserFrameData(
        @field:SerializedName("items")
        val items: ArrayList<FrameItem>?
    )
}
