package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson response wrapper for a wheel spin; every field is nullable or mutable, so callers must
 * null-check before use.
 */
data class FortuneWheelResultModel(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    /**
     * indexNo is a non-null Int, so Gson leaves it 0 when the JSON omits it, rather than null.
     */
    data class Data(
        @SerializedName("description")
        var description: String?,
        @SerializedName("indexNo")
        var indexNo: Int,
        @SerializedName("key")
        var key: Int?,
        @SerializedName("message")
        var message: String?,
        @SerializedName("slot")
        var slot: Slot?,
        @SerializedName("succeeded")
        var succeeded: Boolean?,
        @SerializedName("transactionId")
        var transactionId: String?,
        @SerializedName("value")
        var value: String?
    ) {
        /**
         * Slot has its own indexNo, separate from the one on Data.
         */
        data class Slot(
            @SerializedName("amount")
            var amount: Int?,
            @SerializedName("description")
            var description: String?,
            @SerializedName("imageUrl")
            var imageUrl: String?,
            @SerializedName("indexNo")
            var indexNo: Int,
            @SerializedName("tierId")
            var tierId: Int?
        )
    }
}
