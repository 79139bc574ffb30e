package app.model

import com.google.gson.annotations.SerializedName

/**
 * years, currentMonth and items may all be null and need checks before use.
 */
data class DonationWithdrawSummaryModel(@SerializedName("apiVersion") private val apiVersion: String?,
                                        @SerializedName("data") val data: Data?) {

    data class Data(@SerializedName("years") val years: ArrayList<Int>?,
                    @SerializedName("currentMonth") val currentMonth: Int?,
                    @SerializedName("items") val items: ArrayList<DonationWithdrawItemModel>?)
}
