package app.model

import com.google.gson.annotations.SerializedName
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem

import java.util.ArrayList

/**
 * items is declared non-null, but Gson bypasses Kotlin null checks, so an absent "items" key still
 * yields null here.
 */
data class TopRankItem (
        @SerializedName("categoryId") val categoryId: Int?,
        @SerializedName("id") val id: Int?,
        @SerializedName("itemId") val itemId: Int?,
        @SerializedName("items") val items: ArrayList<ContentItem>,
        @SerializedName("rankingName") val rankingName: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("updatedDate") val updatedDate: String?
)
