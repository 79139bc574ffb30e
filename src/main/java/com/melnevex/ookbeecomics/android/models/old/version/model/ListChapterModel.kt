package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a comic's chapters as the chapter list endpoints send it.
 */
class ListChapterModel(
    @SerializedName("items")
    val item: ArrayList<ChapterModel> = arrayListOf()
)
