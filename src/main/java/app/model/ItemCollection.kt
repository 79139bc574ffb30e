package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key may be missing from the JSON.
 */
data class ItemCollection(
    @SerializedName(value = "activityType") val activityType: Int?,
    @SerializedName(value = "amount") val amount: Int?,
    @SerializedName(value = "linkText") val linkText: String?,
    @SerializedName(value = "schemeLink") val schemeLink: String?,
    @SerializedName(value = "text") val text: String?,
    @SerializedName(value = "itemImage") val itemImage: String?,
)
