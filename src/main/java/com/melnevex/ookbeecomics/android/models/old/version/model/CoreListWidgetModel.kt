package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a widget list answer: the page of widgets sits under "data".
 */
class CoreListWidgetModel(
    @SerializedName("data")
    val data: ListWidgetModel = ListWidgetModel()
)
