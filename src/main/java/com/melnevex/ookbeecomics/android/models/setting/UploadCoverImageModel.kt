package com.melnevex.ookbeecomics.android.models.setting

/**
 * Holds the extension, MIME type and temporary URL for a cover image upload; each defaults to
 * empty.
 */
class UploadCoverImageModel(
        val fileExtension : String = "" ,
        val mimeType: String = "" ,
        val tempUrl: String = ""
)
