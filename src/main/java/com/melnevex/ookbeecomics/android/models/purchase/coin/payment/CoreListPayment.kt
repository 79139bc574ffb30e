/*
 * CoreListPayment gets its envelope from its base class. ListPaymentModel and PaymentModel below
 * give the shape Gson fills under "data": payment channels, each with its PriceModel products and
 * its price tier strings.
 */
package com.melnevex.ookbeecomics.android.models.purchase.coin.payment

import com.google.gson.annotations.SerializedName
import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * The price list: its payment channels under "data".
 */
class CoreListPayment : OBBaseCoreModel<ListPaymentModel>()

data class ListPaymentModel(
    @SerializedName("payments") val payments: ArrayList<PaymentModel>
)

/**
 * One payment channel with its products and their store price tiers.
 */
data class PaymentModel(
    @SerializedName("channel") val channel: String?,
    @SerializedName("priceList") val priceList: ArrayList<PriceModel>,
    @SerializedName("priceTiers") val priceTiers: ArrayList<String>
)
