package com.melnevex.ookbeecomics.android.modules.purchase.model

import app.model.ItemCollection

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
    var itemCollection: ItemCollection? = null
    var chapterAmount: Int = 0
}
