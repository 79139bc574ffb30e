package app.model

import com.google.gson.annotations.SerializedName

/**
 * Non-null Int counts default to 0 through Gson when a key is missing; a whole missing data object
 * leaves a null despite the type.
 */
data class BadgeCountModel(@SerializedName("data") val data: Data,
                           @SerializedName("apiVersion") private val apiVersion: String) {

    /**
     * Each count feeds a separate badge; id stays private.
     */
    data class Data(@SerializedName("id") private val id: Int,
                    @SerializedName("message") val message: Int,
                    @SerializedName("inventory") val inventory: Int,
                    @SerializedName("notification") val notification: Int,
                    @SerializedName("faq") val faq: Int,
                    @SerializedName("tutorial") val tutorial: Int)
}
