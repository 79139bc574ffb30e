package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * A category of a comic or widget: its id, its key name and the name shown.
 */
class HomeCategoryModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("displayName")
    val displayName: String = ""
)
