package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The follow counters of an author: how many users follow them and how many they follow.
 */
class AuthorCounterModel(
    @SerializedName("followers")
    var followers: Int = 0,
    @SerializedName("followings")
    val followings: Int = 0
)
