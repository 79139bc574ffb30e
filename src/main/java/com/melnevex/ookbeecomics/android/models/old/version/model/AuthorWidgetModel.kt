package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * One user in a followers or followings list.
 */
class AuthorWidgetModel(
    @SerializedName("itemId")
    val itemId: String = "",
    @SerializedName("displayName")
    val displayName: String = "",
    @SerializedName("imageUrl")
    val imageUrl: String = ""
)
