package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body of a redeem code.
 */
data class CodeRedeemBody(
    @SerializedName("code")
    val code: String
)
