package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of an author's profile: the profile sits under "data".
 */
class CoreAuthorInfoModel(
    @SerializedName("data")
    val data: AuthorInfoModel = AuthorInfoModel()
)
