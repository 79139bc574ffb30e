package app.model

import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem

/**
 * data is null when the response carries no "data" object.
 */
data class ComicDetailHeaderModel(
        @SerializedName("apiVersion")
        val apiVersion: String?,
        @SerializedName("data")
        val `data`: ContentItem?
)
