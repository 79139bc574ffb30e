package review

import com.google.gson.annotations.SerializedName

/**
 * The stored answer to the review prompt and when it was given (epoch milliseconds).
 */
data class ReviewPopUpModel(
    @SerializedName("isReviewed") val isReviewed: Boolean,
    @SerializedName("timestamp") val timestamp: Long
)
