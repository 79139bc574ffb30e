package com.melnevex.ookbeecomics.android.modules.purchase.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills code from the "code" key of the ivr object.
 */
data class IvrModel(
    @SerializedName("code")
    val code: String
)
