package app.model

import com.google.gson.annotations.SerializedName

/**
 * Generic envelope: the payload sits at data.items. Either level may be null.
 */
data class BaseDataResponseModel<T>(
    @SerializedName("apiVersion")
    var apiVersion: String,
    @SerializedName("data")
    var data: Data<T>?
) {
    data class Data<T>(
        @SerializedName("items")
        var items: T?
    )
}
