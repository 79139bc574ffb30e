package app.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; a null code is omitted from the JSON by Gson defaults.
 */
data class CodeRedeemBodyModel(
    @SerializedName("code") val code: String?
)
