package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * Whether the viewer follows the profile being viewed.
 */
class FollowStatusModel(
    @SerializedName("isFollowing")
    var isFollowing: Boolean = false
)
