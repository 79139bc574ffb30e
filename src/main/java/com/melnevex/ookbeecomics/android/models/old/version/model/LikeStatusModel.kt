package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/** Whether the user likes (has on the shelf) an item. */
data class LikeStatusModel(
    @SerializedName("isLiked")
    val isLiked: Boolean
)
