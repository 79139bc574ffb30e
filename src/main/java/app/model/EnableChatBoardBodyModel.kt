package app.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable, so a null value is left out of the serialized body by default.
 */
data class EnableChatBoardBodyModel(
    @SerializedName("chatBoardEnabled")
    val chatBoardEnabled: Boolean?
)
