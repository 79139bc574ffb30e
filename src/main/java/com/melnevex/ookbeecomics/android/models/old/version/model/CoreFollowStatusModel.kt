package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a follow status: the status sits under "data".
 */
class CoreFollowStatusModel(
    @SerializedName("data")
    val data: FollowStatusModel = FollowStatusModel()
)
