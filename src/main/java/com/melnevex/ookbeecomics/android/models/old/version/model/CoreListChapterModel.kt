package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a chapter list answer: the page of chapters sits under "data".
 */
class CoreListChapterModel(
    @SerializedName("data")
    val data: ListChapterModel = ListChapterModel()
)
