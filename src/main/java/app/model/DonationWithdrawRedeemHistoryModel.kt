package app.model

import com.google.gson.annotations.SerializedName

/**
 * History envelope whose items list may be null rather than empty.
 */
data class DonationWithdrawRedeemHistoryModel(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data?
){
    data class Data(
        @SerializedName("items") val items: ArrayList<Item>?
    ) {
        /**
         * Status is a raw number sent with its own display text. Both dates are kept as unparsed
         * strings.
         */
        data class Item(
            @SerializedName("amount") val amount: Double?,
            @SerializedName("orderId") val orderId: Int?,
            @SerializedName("redeemDate") val redeemDate: String?,
            @SerializedName("status") val status: Int?,
            @SerializedName("statusText") val statusText: String?,
            @SerializedName("transferDate") val transferDate: String?
        )
    }
}
