package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a followers or followings list.
 */
class ListAuthorWidgetModel(
    @SerializedName("items")
    val items: ArrayList<AuthorWidgetModel> = arrayListOf()
)
