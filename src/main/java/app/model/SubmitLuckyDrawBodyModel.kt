package app.model

import com.google.gson.annotations.SerializedName

/**
 * Non-null Strings here must be supplied by callers; Kotlin enforces it only at construction.
 */
data class SubmitLuckyDrawBodyModel(
    @SerializedName("email") val email: String,
    @SerializedName("isRemember") val isRemember: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("phoneNumber") val phoneNumber: String
)
