package app.transaction

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName pins the JSON key, so renaming the property keeps the request body the same.
 */
data class RockPaperScissorBodyRequest(
    @SerializedName("transactionId")
    val transactionId: String
)
