package app.model

import com.google.gson.annotations.SerializedName

/**
 * amount is a non-null Int, so an absent value reads as 0; all other fields may be null.
 */
data class BalanceHistoryItem(@SerializedName("activityId") private val activityId: Int?,
                              @SerializedName("amount") val amount: Int,
                              @SerializedName("description") val description: String?,
                              @SerializedName("redeemType") val redeemType: String?,
                              @SerializedName("title") val title: String?,
                              @SerializedName("transactionDate") val transactionDate: String?,
                              @SerializedName("transactionId") val transactionId: String?)
