package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only items, summary and totalChapter are readable; total, years and currentMonth are parsed but
 * private, so callers cannot use them.
 */
data class DonationWithdrawSummaryDetailModel(@SerializedName("apiVersion") private val apiVersion: String?,
                                              @SerializedName("data") val data: Data?) {

    /**
     * Every field is nullable, so a missing key leaves null rather than an empty list or zero.
     */
    data class Data(@SerializedName("items") val items: ArrayList<DonationWithdrawItemModel>?,
                    @SerializedName("summary") val summary: DonationWithdrawItemModel?,
                    @SerializedName("total") private val total: Int?,
                    @SerializedName("years") private val years: ArrayList<Int>?,
                    @SerializedName("currentMonth") private val currentMonth: Int?,
                    @SerializedName("totalChapter") val totalChapter: Int?)
}
