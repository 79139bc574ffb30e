package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * A category tab of the category and blog screens; tabs made locally set only displayName.
 */
class CategoryModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("displayName")
    var displayName: String = ""
)
