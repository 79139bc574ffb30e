package app.model.reward

import u9.c_2

data class CodeRewardResponse(
    @c_2("apiVersion")
    val apiVersion: String?, @c_2("data")
    val data: RewardData?
) {
    /**
     * succeeded is the only non-nullable field; every other field may be absent.
     */
    data class RewardData(
        @c_2("message")
        val message: String?, @c_2("imageUrl")
        val imageUrl: String?, @c_2("description")
        val description: String?, @c_2("schemeLinkUrl")
        val schemeLinkUrl: String?, @c_2("linkText")
        val linkText: String?, @c_2("succeeded")
        val succeeded: Boolean, @c_2("value")
        val value: RewardValue?
    ) {
        /**
         * fromDate and thruDate stay raw strings, with no date parsing here.
         */
        data class RewardValue(
            @c_2("code")
            val code: String?, @c_2("display1")
            val display1: String?, @c_2("display2")
            val display2: String?, @c_2("fromDate")
            val fromDate: String?, @c_2("thruDate")
            val thruDate: String?
        )
    }
}
