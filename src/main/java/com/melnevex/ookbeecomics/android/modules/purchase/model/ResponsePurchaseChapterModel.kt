package com.melnevex.ookbeecomics.android.modules.purchase.model

class ResponsePurchaseChapterModel  {
    var isSuccess: Boolean = false
    var coin: Int = 0
    var key: Int = 0
    /**
     * Null when the response carries no redeem block; callers must check.
     */
    var redeemCoinResponse: RedeemCoinResponseModel? = null
    var transactionId: String = ""
    var productCode: String = ""
    var code: String = ""
    var message: String = ""
}
