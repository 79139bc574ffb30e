package com.melnevex.ookbeecomics.android.models.paoyingchub

import com.google.gson.annotations.SerializedName

/**
 * The round drawn for the player before a hand is picked: the outcome, the keys a play costs and
 * a win gives, the plays left, and the transaction that settles the round.
 */
data class ResultPyc(
    @SerializedName("isWin") var isWin: Boolean = false,
    @SerializedName("isJackpot") var isJackpot: Boolean = false,
    @SerializedName("quota") var quota: Int = 0,
    @SerializedName("useKey") var useKey: Int = 0,
    @SerializedName("receiveKey") var receiveKey: Int = 0,
    @SerializedName("transactionId") var transactionId: String = ""
)
