package app.model

import com.google.gson.annotations.SerializedName

/**
 * Response envelope for a redeem detail. Both apiVersion and data are nullable, so callers must
 * handle a body without data.
 */
data class DonationWithdrawRedeemDetailModel(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data?
) {
    /**
     * All amounts are nullable Doubles and the item lists may be null. Only redeemable is non-null
     * and defaults to false when the field is absent.
     */
    data class Data(
        @SerializedName("feeItems") val feeItems: ArrayList<DeductItemModel>?,
        @SerializedName("monthlyItems") val monthlyItems: ArrayList<MonthlyItem>?,
        @SerializedName("netRevenue") val netRevenue: Double?,
        @SerializedName("redeemable") val redeemable: Boolean,
        @SerializedName("remark") val remark: String?,
        @SerializedName("revenue") val revenue: Double?,
        @SerializedName("revenueWithFee") val revenueWithFee: Double?,
        @SerializedName("taxItems") val taxItems: ArrayList<DeductItemModel>?
    ) {
        /**
         * One month's line in the redeem detail. Every field may be null.
         */
        data class MonthlyItem(
            @SerializedName("description") val description: String?,
            @SerializedName("revenue") val revenue: Double?,
            @SerializedName("totalCoin") val totalCoin: Int?,
            @SerializedName("totalGift") val totalGift: Int?,
            @SerializedName("totalGiftType") val totalGiftType: Int?
        )
    }
}
