package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The user api's answer for one chapter: the chapter under "data".
 */
class CoreChapterModel(
    @SerializedName("data")
    val data: ChapterModel = ChapterModel()
)
