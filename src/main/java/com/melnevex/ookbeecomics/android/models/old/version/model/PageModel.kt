/*
 * Gson fills each page from the chapter's page list. @Parcelize generates the parcel code from the
 * constructor properties.
 */
package com.melnevex.ookbeecomics.android.models.old.version.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of a chapter: its image and the height the reader reserves for it.
 */
@Parcelize
class PageModel(
    @SerializedName("chapterId")
    val chapterId: String? = null,
    @SerializedName("imageInfo")
    val imageInfo: ImageInfo = ImageInfo()
) : Parcelable {
    /**
     * Must be Parcelable as well, because PageModel's generated parcel code writes it as a field.
     */
    @Parcelize
    class ImageInfo(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("height")
        val height: Int = 0
    ) : Parcelable
}
