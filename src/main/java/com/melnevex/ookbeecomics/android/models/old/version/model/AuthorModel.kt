package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * An author of a comic or widget; itemId is the author's user id.
 */
class AuthorModel(
    @SerializedName("itemId")
    val itemId: String? = null,
    @SerializedName("displayName")
    val displayName: String = ""
)
