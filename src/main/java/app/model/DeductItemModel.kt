package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an entry with any key left out still deserializes.
 */
data class DeductItemModel(
    @SerializedName("amount")
    var amount: Double?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("feeDescription")
    var feeDescription: String?,
    @SerializedName("feeType")
    var feeType: Int?,
    @SerializedName("percent")
    var percent: Double?
)
