package com.melnevex.ookbeecomics.android.models.CheckIn

import com.google.gson.annotations.SerializedName

/**
 * Root of the check-in activity response. The envelope and every list are nullable, so a missing
 * "data" or a missing list reaches callers as null rather than empty.
 */
data class CheckInActivityDetail(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("achievementItems")
        val achievementItems: List<AchievementItem>?,
        @SerializedName("checkInItems")
        val checkInItems: List<CheckInItem>?,
        @SerializedName("config")
        val config: Config?,
        @SerializedName("statsItems")
        val statsItems: List<StatsItem>?
    ) {
        /**
         * The Gson-filled achievement entry. Every field but rewardType is nullable. A missing
         * rewardType is not an error: it reads as 0, because Gson skips the constructor and leaves
         * the primitive at its default.
         */
        data class AchievementItem(
            @SerializedName("adsAmount")
            val adsAmount: Int?,
            @SerializedName("amount")
            val amount: Int?,
            @SerializedName("codeReward")
            val codeReward: CodeReward?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("endDate")
            val endDate: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("plan")
            val plan: Int?,
            @SerializedName("status")
            val status: Int?,
            @SerializedName("time")
            val time: Int?,
            @SerializedName("transactionId")
            val transactionId: String?,
            @SerializedName("rewardType")
            val rewardType: Int
        ) {
            data class CodeReward(
                @SerializedName("code")
                val code: String?,
                @SerializedName("display1")
                val display1: String?,
                @SerializedName("display2")
                val display2: String?,
                @SerializedName("fromDate")
                val fromDate: String?,
                @SerializedName("thruDate")
                val thruDate: String?
            )
        }

        /**
         * One check-in entry. isCurrentDay and starSpend are non-null primitives, so when either
         * is absent they read as false and 0. That is the same as an explicit false or 0 from the
         * server, and the two cases can't be told apart.
         */
        data class CheckInItem(
            @SerializedName("checkInDate")
            val checkInDate: String?,
            @SerializedName("day")
            val day: String?,
            @SerializedName("isCurrentDay")
            val isCurrentDay: Boolean,
            @SerializedName("name")
            val name: String?,
            @SerializedName("starReceived")
            val starReceived: Int?,
            @SerializedName("starSpend")
            val starSpend: Int,
            @SerializedName("status")
            val status: Int?
        )

        /**
         * Gson fills this class without calling its constructor, so these non-null String URLs are
         * still null at runtime when the response omits them. Kotlin's null checks won't catch
         * that, so guard before use if the server may leave one out.
         */
        data class Config(
            @SerializedName("afterCheckInUrl")
            val afterCheckInUrl: String,
            @SerializedName("backgroundUrl")
            val backgroundUrl: String,
            @SerializedName("beforeCheckInUrl")
            val beforeCheckInUrl: String,
            @SerializedName("rewardUrl")
            val rewardUrl: String,
            @SerializedName("tipText")
            val tipText: String?
        )

        data class StatsItem(
            @SerializedName("checkin")
            val checkin: Int?,
            @SerializedName("endDate")
            val endDate: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("statusType")
            val statusType: Int?,
            @SerializedName("backCheckinQuota")
            val backCheckinQuota: Int?,
            @SerializedName("backCheckin")
            val backCheckin: Int?
        )
    }
}
