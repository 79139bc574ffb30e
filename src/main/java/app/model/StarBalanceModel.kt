package app.model

import com.google.gson.annotations.SerializedName

data class StarBalanceModel(
    @SerializedName("apiVersion") val apiVersion: String?,
    @SerializedName("data") val data: Data?
) {
    /**
     * remaining is non-null and reads 0 if missing. The refill delay comes both as seconds and as
     * a preformatted string.
     */
    data class Data(
        @SerializedName("expiring") val expiring: String?,
        @SerializedName("expiringBalance") val expiringBalance: Int?,
        @SerializedName("isKeyFull") val isKeyFull: Boolean?,
        @SerializedName("remaining") val remaining: Int,
        @SerializedName("secondIntervalNextRefill") val secondIntervalNextRefill:Int?,
        @SerializedName("timeUntilNextRefill") val timeUntilNextRefill:String?,
        @SerializedName("totalReceive") val totalReceive: Int?
    )
}
