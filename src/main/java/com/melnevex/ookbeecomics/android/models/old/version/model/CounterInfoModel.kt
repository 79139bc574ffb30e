/*
 * Gson parses the counters. isAddToShelf is the one value that can change afterwards, through
 * setAddToShelf.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The counters of a comic: views, shelf adds (likes), comments, and whether the user shelved it.
 */
class CounterInfoModel(
    @SerializedName("views")
    val views: Long = 0,
    @SerializedName("likes")
    val likes: Long = 0,
    @SerializedName("comments")
    val comments: Int = 0,
    @SerializedName("isAddToShelf")
    private var addToShelf: Boolean = false
) {
    /**
     * Reads the flag parsed from "isAddToShelf", or the last value set.
     */
    val isAddToShelf: Boolean
        get() = addToShelf

    /**
     * The backing field is private, so this is the only way to change the shelf flag; the counts
     * stay as parsed.
     */
    fun setAddToShelf(addToShelf: Boolean) {
        this.addToShelf = addToShelf
    }
}
