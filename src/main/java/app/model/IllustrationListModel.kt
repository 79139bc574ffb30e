package app.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Envelope whose data.items can be null as well as empty.
 */
data class IllustrationListModel(
    @SerializedName("apiVersion")
    private var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    data class Data(
        @SerializedName("items")
        var items: ArrayList<IllustrationItem>?
    )
}
