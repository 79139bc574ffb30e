package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * Request body of a comment or a reply.
 */
data class BodyCommentModel(
    @SerializedName("message")
    val message: String
)
