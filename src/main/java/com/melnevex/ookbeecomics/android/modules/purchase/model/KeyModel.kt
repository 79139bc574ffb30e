package com.melnevex.ookbeecomics.android.modules.purchase.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Field names differ from JSON keys; SerializedName carries the mapping.
 */
class KeyModel{
    @Expose
    @SerializedName("isKeyFull")
    var keyFull: Boolean = false

    /**
     * Seconds until the next refill, zero when the JSON omits it.
     */
    @Expose
    @SerializedName("secondIntervalNextRefill")
    var timeInSecond: Int = 0

    /**
     * Kept as a String, not a number, matching the JSON value.
     */
    @Expose
    @SerializedName("remaining")
    var remaining: String = ""
}
