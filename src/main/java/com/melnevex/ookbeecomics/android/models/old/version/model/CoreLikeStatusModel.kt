package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/** Envelope of a like-status answer (comic, blog or illustration). */
data class CoreLikeStatusModel(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: LikeStatusModel
)
