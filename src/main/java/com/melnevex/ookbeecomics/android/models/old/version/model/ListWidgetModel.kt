package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * One page of widgets (comics, blogs or illustrations) as the list endpoints send it.
 */
class ListWidgetModel(
    @SerializedName("items")
    val items: ArrayList<WidgetModel> = arrayListOf()
)
