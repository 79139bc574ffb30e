package com.melnevex.ookbeecomics.android.models.home

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson fills these fields reflectively, so any field absent from the JSON stays null despite the
 * Kotlin types.
 */
data class PreferencesComicModel(

    @SerializedName("apiVersion")
    val apiVersion: String?,

    @SerializedName("data")
    val data: Data?

) {
    data class Data(

        @SerializedName("items")
        val items: ArrayList<ItemWidget>?

    )
}
