package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for claiming coins; both strings are sent under the JSON keys shown.
 */
data class GmsClaimCoinsBody(
    @SerializedName("inAppDataSignature")
    val inAppDataSignature: String,
    @SerializedName("inAppPurchaseData")
    val inAppPurchaseData: String
)
