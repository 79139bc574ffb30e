package app.model

import com.google.gson.annotations.SerializedName

/**
 * Channel entries carry their own position, which may be null, as a sort key. Both lists may be
 * absent.
 */
data class PaymentChannel(
    @SerializedName("channel") val channel: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("priceList") val priceList: ArrayList<InAppProduct>?,
    @SerializedName("priceTiers") val priceTiers: ArrayList<String>?,
    @SerializedName("type") val type: String?
)
