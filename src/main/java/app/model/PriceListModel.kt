package app.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope holding payment channels, where payments may be null.
 */
data class PriceListModel(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("id") val id: String?,
        @SerializedName("payments") val payments: ArrayList<PaymentChannel>?
    )
}
