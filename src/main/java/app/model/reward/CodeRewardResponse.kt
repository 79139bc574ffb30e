package app.model.reward

import com.google.gson.annotations.SerializedName

data class CodeRewardResponse(
    @SerializedName("apiVersion")
    val apiVersion: String?, @SerializedName("data")
    val data: RewardData?
) {
    /**
     * succeeded is the only non-nullable field; every other field may be absent.
     */
    data class RewardData(
        @SerializedName("message")
        val message: String?, @SerializedName("imageUrl")
        val imageUrl: String?, @SerializedName("description")
        val description: String?, @SerializedName("schemeLinkUrl")
        val schemeLinkUrl: String?, @SerializedName("linkText")
        val linkText: String?, @SerializedName("succeeded")
        val succeeded: Boolean, @SerializedName("value")
        val value: RewardValue?
    ) {
        /**
         * fromDate and thruDate stay raw strings, with no date parsing here.
         */
        data class RewardValue(
            @SerializedName("code")
            val code: String?, @SerializedName("display1")
            val display1: String?, @SerializedName("display2")
            val display2: String?, @SerializedName("fromDate")
            val fromDate: String?, @SerializedName("thruDate")
            val thruDate: String?
        )
    }
}
