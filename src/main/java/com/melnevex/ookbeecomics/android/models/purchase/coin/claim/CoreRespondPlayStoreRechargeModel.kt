/*
 * The base class carries the envelope; only the nested Data type is declared here.
 */
package com.melnevex.ookbeecomics.android.models.purchase.coin.claim

import com.google.gson.annotations.SerializedName
import com.melnevex.dev.viewpagerdemo03.models.OBBaseCoreModel

/**
 * Answer of a store order's claim: the coins credited under "data".
 */
class CoreRespondPlayStoreRechargeModel : OBBaseCoreModel<CoreRespondPlayStoreRechargeModel.Data>() {
    /**
     * receivedAmount is read as a whole-number Int, not as text.
     */
    data class Data(@SerializedName("receivedAmount") val receivedAmount: Int)
}
