package app.auth

import com.google.gson.annotations.SerializedName

/**
 * Maps the 500-style error body, whose keys are capitalised ("Errors", "Message") unlike
 * RefreshTokenErrorBody.
 */
data class RefreshtokenErrorBody500(
    @SerializedName("Errors")
    val errors: List<Error>,
    @SerializedName("Message")
    private val message: String
) {
  data class Error(
      @SerializedName("Message")
      val message: String
  )
}
