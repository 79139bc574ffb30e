package app.auth

import com.google.gson.annotations.SerializedName

/**
 * Maps the "errors" and "success" fields of a failed refresh-token response.
 */
data class RefreshTokenErrorBody(
    @SerializedName("errors")
    val errors: List<Error>,
    @SerializedName("success")
    private val success: Boolean
) {
  data class Error(
      @SerializedName("code")
      private val code: String,
      @SerializedName("description")
      val description: String
  )
}
