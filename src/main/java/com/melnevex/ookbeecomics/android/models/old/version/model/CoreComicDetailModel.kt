package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of a comic's detail request: the comic itself under data.
 */
class CoreComicDetailModel(
    @SerializedName("apiVersion")
    val apiVersion: String = "",
    @SerializedName("data")
    val data: ComicDetailModel
)
