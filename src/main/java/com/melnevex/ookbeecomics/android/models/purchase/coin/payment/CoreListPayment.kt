package com.melnevex.ookbeecomics.android.models.purchase.coin.payment

import app.model.PaymentChannel
import com.google.gson.annotations.SerializedName
import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * The price list: its payment channels under "data".
 */
class CoreListPayment : OBBaseCoreModel<ListPaymentModel>()

data class ListPaymentModel(
    @SerializedName("payments") val payments: ArrayList<PaymentChannel>
)
