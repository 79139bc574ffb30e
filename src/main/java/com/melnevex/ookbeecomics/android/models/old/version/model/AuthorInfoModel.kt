package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * An author's (a user's) public profile as the users endpoint sends it.
 */
class AuthorInfoModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("displayName")
    val displayName: String = "",
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("coverProfileUrl")
    val coverProfileUrl: String = "",
    @SerializedName("counterInfo")
    val counterInfo: AuthorCounterModel = AuthorCounterModel()
)
