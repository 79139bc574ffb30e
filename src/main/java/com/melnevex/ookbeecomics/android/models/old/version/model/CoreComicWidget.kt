/*
 * Gson builds the outer answer, its Data and the ListWidgetModel pages under "data"."items". An
 * absent "data" leaves data null.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of a comic widget request (the weekly schedule of a day, for one): a list of widget
 * lists, each holding its comics.
 */
class CoreComicWidget(
    @SerializedName("apiVersion")
    val apiVersion: String = "",
    @SerializedName("data")
    val data: Data? = null
) {
    /**
     * items starts empty when the key is missing.
     */
    class Data(
        @SerializedName("items")
        val items: ArrayList<ListWidgetModel> = arrayListOf()
    )
}
