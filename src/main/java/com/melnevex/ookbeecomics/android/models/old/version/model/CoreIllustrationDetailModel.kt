package com.melnevex.ookbeecomics.android.models.old.version.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of one illustration's detail: the illustration sits under "data".
 */
class CoreIllustrationDetailModel(
    @SerializedName("data")
    val data: IllustrationModel? = null
)
