package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a followers or followings page: the page sits under "data".
 */
class CoreListAuthorWidgetModel(
    @SerializedName("data")
    val data: ListAuthorWidgetModel = ListAuthorWidgetModel()
)
