package com.melnevex.ookbeecomics.android.modules.purchase.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps expireDateTime to expireDate; price stays a String as sent.
 */
data class TopUpModel(
    @SerializedName("price")
    val price: String,
    @SerializedName("expireDateTime")
    val expireDate: String,
    @SerializedName("message")
    val message: SmsModel,
    @SerializedName("ivr")
    val ivr: IvrModel

)
