package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName

/**
 * A missing scheme key leaves the list null rather than empty.
 */
data class SchemeForExternalAppModel(

    @SerializedName("scheme")
    val scheme: List<String>?

)
