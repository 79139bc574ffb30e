package recharge

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and carries an explicit JSON name, so a null value or a renamed Kotlin
 * property does not change the wire key that Gson reads or writes.
 */
data class RechargeLogBodyModel(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("appCode")
    val appCode: String?,
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("deviceModel")
    val deviceModel: String?,
    @SerializedName("logDate")
    val logDate: String?,
    @SerializedName("productCode")
    val productCode: String?,
    @SerializedName("rawData")
    val rawData: String?,
    @SerializedName("step")
    val step: Int?,
    @SerializedName("userAgent")
    val userAgent: String?,
    @SerializedName("userId")
    val userId: Int?,
    @SerializedName("orderId")
    val orderId: String?
)
