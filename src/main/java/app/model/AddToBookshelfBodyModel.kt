package app.model

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the field is left out of the request body, since Gson skips nulls by default.
 */
data class AddToBookshelfBodyModel(
	@SerializedName("isReceiveNotification") val isReceiveNotification: Boolean?
)
