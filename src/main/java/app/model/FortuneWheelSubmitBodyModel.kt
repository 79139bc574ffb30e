package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the transactionId, a field also present in the wheel result.
 */
data class FortuneWheelSubmitBodyModel(
    @SerializedName("transactionId")
    val transactionId: String?
)
