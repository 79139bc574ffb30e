package com.melnevex.ookbeecomics.android.modules.purchase.model

/**
 * Defaults keep amount zero and transactionId empty when fields are absent.
 */
class RedeemCoinResponseModel {
    var amount: Int = 0
    var transactionId: String = ""
}
