package app.model

import com.google.gson.annotations.SerializedName

/**
 * Response envelope; data and traceId stay null when the JSON omits them.
 */
data class CoinBalanceModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("traceId")
    val traceId: String?
) {
    /**
     * Balances are non-null Int, so a missing key leaves them at zero under Gson rather than null,
     * and reads as an empty balance.
     */
    data class Data(
        @SerializedName("diagnosticInfo")
        val diagnosticInfo: DiagnosticInfo?,
        @SerializedName("reservedBalance")
        val reservedBalance: Int,
        @SerializedName("spendableBalance")
        val spendableBalance: Int
    ) {
        data class DiagnosticInfo(
            @SerializedName("isSandbox")
            val isSandbox: Boolean?,
            @SerializedName("melnevexNumericId")
            val melnevexNumericId: Int,
            @SerializedName("walletGroupId")
            val walletGroupId: Int
        )
    }
}
