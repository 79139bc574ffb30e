package app.model

import java.util.ArrayList

import json.JsonName

/**
 * Envelope whose data.items can be null as well as empty.
 */
data class IllustrationListModel(
    @JsonName("apiVersion")
    private var apiVersion: String?,
    @JsonName("data")
    var data: Data?
) {
    data class Data(
        @JsonName("items")
        var items: ArrayList<IllustrationItem>?
    )
}
