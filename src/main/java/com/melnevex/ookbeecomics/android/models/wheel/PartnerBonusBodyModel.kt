package com.melnevex.ookbeecomics.android.models.wheel

import com.google.gson.annotations.SerializedName

/** Body of a partner bonus claim: the partner and the key activity it pays into. */
data class PartnerBonusBodyModel(
    @SerializedName("partnerId")
    val partnerId: Int,
    @SerializedName("keyActivityId")
    val keyActivityId: Int
)
